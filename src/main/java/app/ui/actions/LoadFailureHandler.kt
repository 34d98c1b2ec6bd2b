/*
 * Serves as a coroutine exception handler for the image load. When an exception reaches it, it
 * closes the activity's loading dialog and finishes the activity.
 */
package app.ui.actions

import com.bralelio.trace.ardraw.convert.photo.ui.SketchingActivity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * mode selects a branch, but both branches dismiss the dialog and finish.
 */
class LoadFailureHandler(
    private val activity: SketchingActivity,
    private val mode: Int
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    /**
     * Dismissing the dialog before finish keeps it from outliving the closing activity.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (mode) {
            0 -> {
                activity.loadingDialog.dismiss()
                activity.finish()
            }

            else -> {
                activity.loadingDialog.dismiss()
                activity.finish()
            }
        }
    }
}
