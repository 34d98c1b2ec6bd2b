/*
 * Waits for a background bitmap load and, only if it reports success, shows the image in the
 * activity's preview view at half opacity, scaled so its width equals targetSize. For the sketch
 * feature the bitmap first goes through BitmapConverter and the result view is shown after a
 * five-second pause. For the trace feature the loaded bitmap is shown as is and the result view
 * appears at once. A false result or any other feature value leaves the loading dialog open and
 * the views unchanged.
 */
package app.ui.actions

import android.graphics.Bitmap
import android.view.View
import views.ViewUtils
import com.bralelio.trace.ardraw.convert.photo.ui.SketchingActivity
import com.bralelio.trace.ardraw.convert.photo.utils.BitmapConverter
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay

suspend fun applyBitmap(
    loadResult: Deferred<Boolean>,
    feature: String,
    activity: SketchingActivity,
    bitmapRef: Ref.ObjectRef<Bitmap>,
    targetSize: Int
) {
    // await suspends until the load finishes and rethrows its exception if it failed; true implies
    // bitmapRef.element was set, which the !! calls below rely on.
    if (loadResult.await()) {
        if (feature == SystemUtils.SKETCH_FEATURE) {
            // Sketch Feature
            val convertedBitmap =
                BitmapConverter.convertBitmap(activity, bitmapRef.element!!)
            // Dividing by a Double keeps fractions: targetSize 1080 and width 720 give 1.5, so
            // 720x960 becomes 1080x1440 with the aspect ratio kept, where integer division would
            // give 1.
            val scaleFactor = targetSize / convertedBitmap.width.toDouble()
            activity.binding.previewView.setBitmap(
                convertedBitmap,
                (convertedBitmap.width * scaleFactor).toInt(),
                (convertedBitmap.height * scaleFactor).toInt()
            )
            activity.binding.previewView.alpha = .5f
            activity.loadingDialog.dismiss()
            activity.binding.resultView.visibility = View.VISIBLE
            // Suspends without blocking the main thread, so the preview is visible for five
            // seconds before ViewUtils.show runs.
            delay(5000)
            ViewUtils.show(activity.binding.resultView)
        } else if (feature == SystemUtils.TRACE_FEATURE) {
            // Trace Feature
            val scaleFactor = targetSize / bitmapRef.element!!.width.toDouble()
            activity.binding.previewView.setBitmap(
                bitmapRef.element, (bitmapRef.element.width * scaleFactor).toInt(),
                (bitmapRef.element.height * scaleFactor).toInt()
            )
            activity.binding.previewView.alpha = .5f
            activity.loadingDialog.dismiss()
            activity.binding.resultView.visibility = View.VISIBLE
            ViewUtils.show(activity.binding.resultView)
        }
    }
}
