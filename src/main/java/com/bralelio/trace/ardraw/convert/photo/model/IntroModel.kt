/*
 * Immutable value pairing an Int image with title and content text.
 */
package com.bralelio.trace.ardraw.convert.photo.model

data class IntroModel(
    val image: Int,
    val title: String,
    val content: String
)
