package com.bralelio.trace.ardraw.convert.photo.utils

import android.content.Context
import android.graphics.Bitmap
import filters.SketchFilter
import imaging.ImageFilterProcessor

/**
 * Turns a template image into a pencil sketch for the sketch feature, with the same filter the convert
 * screen uses.
 */
object BitmapConverter {
    /**
     * Returns a new bitmap of the same size: the image's edges drawn dark on white.
     */
    fun convertBitmap(context: Context, bitmap: Bitmap): Bitmap {
        val gpuImage = ImageFilterProcessor(context)
        gpuImage.currentBitmap = bitmap
        gpuImage.filter = SketchFilter()
        return gpuImage.renderBitmap()
    }
}
