/*
 * Holds a link string with a mutable fravorite flag defaulting to false.
 */
package com.bralelio.trace.ardraw.convert.photo.model

data class TemplateModel(
    val link: String,
    var fravorite: Boolean =false
)
