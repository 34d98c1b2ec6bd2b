/*
 * Loads an image through Glide and stores it as a Bitmap in the shared holder, which applyBitmap
 * then reads.
 */
package app.ui.actions

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bralelio.trace.ardraw.convert.photo.ui.SketchingActivity
import androidx.core.graphics.drawable.toBitmap
import util.LinkUtils
import kotlin.jvm.internal.Ref

suspend fun loadBitmap(
    bitmapRef: Ref.ObjectRef<Bitmap>,
    activity: SketchingActivity,
    imagePath: String?
): Boolean {
    // submit().get() blocks the calling thread until Glide finishes and throws on failure; a null
    // imagePath throws at the !!.
    val drawable = Glide.with(activity)
        .load(LinkUtils.toUrl(imagePath!!))
        .submit()
        .get()
    // The bitmap is stored before returning true, so a true result always comes with a set
    // element.
    bitmapRef.element = drawable.toBitmap()
    return true
}
