/*
 * Language code and name with a mutable activate flag, mirrored by isActivate.
 */
package com.bralelio.trace.ardraw.convert.photo.model

data class LanguageModel(val code: String, val name: String, var activate: Boolean = false)

var LanguageModel.isActivate: Boolean
    get() = activate
    set(value) {
        activate = value
    }
