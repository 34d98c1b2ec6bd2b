/*
 * Starts a bitmap load for one image and hands its result to applyBitmapAlt on the main thread.
 * The async load fills a shared Ref holder, and applyBitmapAlt receives both the Deferred and that
 * holder, whose element stays unset until the load returns.
 */
package app.ui.actions

import android.graphics.Bitmap
import com.bralelio.trace.ardraw.convert.photo.ui.SketchingActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class LaunchBitmapLoad(
    private val activity: SketchingActivity,
    private val url: String?,
    private val key: String,
    private val index: Int
) {
    fun launch(scope: CoroutineScope) {
        val bitmapHolder = Ref.ObjectRef<Bitmap>()
        val asyncTask = scope.async { LoadBitmapCoroutine(bitmapHolder, activity, url).invoke() }
        scope.launch(Dispatchers.Main) {
            applyBitmapAlt(
                asyncTask,
                key,
                activity,
                bitmapHolder,
                index
            )
        }
    }
}
