/*
 * Gson maps the JSON keys id, category, link and name onto these fields through field-level
 * SerializedName annotations.
 */
package com.bralelio.trace.ardraw.convert.photo.data

import com.google.gson.annotations.SerializedName as SerializedKey

data class Remote (

    @field:SerializedKey("id")
    val id : Int,
    @field:SerializedKey("category")
    val category : String,
    @field:SerializedKey("link")
    val link : String,
    @field:SerializedKey("name")
    val name : String
)
