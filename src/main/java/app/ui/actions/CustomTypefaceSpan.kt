/*
 * A span that applies one given Typeface both when text is drawn and when it is measured, falling
 * back to Typeface.DEFAULT when it is null, so the measured width matches what is rendered.
 */
package app.ui.actions

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(private val typeface: Typeface?) : TypefaceSpan("") {

    override fun updateDrawState(ds: TextPaint) {
        if (typeface != null) {
            ds.typeface = typeface
        } else {
            ds.typeface = Typeface.DEFAULT
        }
    }

    override fun updateMeasureState(paint: TextPaint) {
        if (typeface != null) {
            paint.typeface = typeface
        } else {
            paint.typeface = Typeface.DEFAULT
        }
    }
}
