/*
 * Groups one Remote item with an ArrayList of Remote values.
 */
package com.bralelio.trace.ardraw.convert.photo.data

import java.util.ArrayList

data class Remote2(
    val item: Remote,
    val arr: ArrayList<Remote>
)
