/*
 * Has the same behaviour as applyBitmap. It awaits the load result and, on success, puts a
 * width-scaled bitmap into the half-transparent preview view and closes the loading dialog. The
 * sketch feature converts the bitmap first and waits five seconds before ViewUtils.show. The trace
 * feature uses the loaded bitmap directly. Nothing happens when the load returns false or the
 * feature matches neither constant.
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

suspend fun applyBitmapAlt(
    loadResult: Deferred<Boolean>,
    feature: String,
    activity: SketchingActivity,
    bitmapRef: Ref.ObjectRef<Bitmap>,
    targetSize: Int
) {
    // A failed load makes await rethrow the exception; true means loadBitmap has already stored
    // the bitmap.
    if (loadResult.await()) {
        if (feature == SystemUtils.SKETCH_FEATURE) {

            val convertedBitmap = BitmapConverter.convertBitmap(activity, bitmapRef.element!!)

            // The height is scaled by the same factor, so the proportions are kept: width 540 with
            // targetSize 1080 gives 2.0.
            val scaleFactor = targetSize / convertedBitmap.width.toDouble()
            activity.binding.previewView.setBitmap(
                convertedBitmap, (convertedBitmap.width * scaleFactor).toInt(),
                (convertedBitmap.height * scaleFactor).toInt()
            )
            activity.binding.previewView.alpha = .5f
            activity.loadingDialog.dismiss()
            activity.binding.resultView.visibility = View.VISIBLE
            // The result view is made visible straight away, but ViewUtils.show is called only
            // after this five-second suspension.
            delay(5000)
            ViewUtils.show(activity.binding.resultView)
        } else if (feature == SystemUtils.TRACE_FEATURE) {

            // The trace path skips conversion, so the raw loaded bitmap is scaled directly.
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
