package app.ui.actions

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bralelio.trace.ardraw.convert.photo.ui.SketchingActivity
import drawables.DrawableUtils
import paths.PathUtils
import kotlin.jvm.internal.Ref

suspend fun loadBitmap(
    bitmapRef: Ref.ObjectRef<Bitmap>,
    activity: SketchingActivity,
    imagePath: String?
): Boolean {
    // get() blocks the calling thread until Glide finishes. A null path or a failed load throws
    // rather than returning false.
    val drawable = Glide.with(activity)
        .load(PathUtils.resolve(imagePath!!))
        .submit()
        .get()
    bitmapRef.element = DrawableUtils.toBitmap(drawable)
    return true
}
