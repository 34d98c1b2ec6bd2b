/*
 * Starts the image load as an async job and a main-thread coroutine that awaits it and applies the
 * bitmap, then returns without waiting for either.
 */
package app.ui.actions

import android.graphics.Bitmap
import com.bralelio.trace.ardraw.convert.photo.ui.SketchingActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

suspend fun processImage(
    scope: CoroutineScope,
    activity: SketchingActivity,
    imagePath: String?,
    feature: String,
    targetSize: Int
) {
    // A mutable holder shared by both coroutines; the loader writes it and applyBitmap reads it
    // after await.
    val bitmapRef = Ref.ObjectRef<Bitmap>()
    val loadBitmapContinuation = scope.async { loadBitmap(bitmapRef, activity, imagePath) }

    // Runs on Main because applyBitmap changes views and dismisses the dialog.
    scope.launch(Dispatchers.Main) {
        applyBitmap(loadBitmapContinuation, feature, activity, bitmapRef, targetSize)
    }
}
