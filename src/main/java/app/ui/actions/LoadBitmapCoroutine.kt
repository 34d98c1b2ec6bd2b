/*
 * Fetches the image at url through Glide and stores it as a Bitmap in the shared holder, then
 * returns true. submit().get() blocks the calling thread, and a null url throws at url!!.
 */
package app.ui.actions

import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.Glide
import com.bralelio.trace.ardraw.convert.photo.ui.SketchingActivity
import androidx.core.graphics.drawable.toBitmap
import kotlin.jvm.internal.Ref

class LoadBitmapCoroutine(
    private val bitmapHolder: Ref.ObjectRef<Bitmap>,
    private val activity: SketchingActivity,
    private val url: String?
) {
    suspend operator fun invoke(): Boolean {
        val drawable = Glide.with(activity).load(Uri.parse(url!!))
            .submit().get()
        bitmapHolder.element = drawable.toBitmap()
        return true
    }
}
