/*
 * Runs the drawing screen's actions. Action 0 restores immersive fullscreen and shows the
 * controls, 1 restores immersive fullscreen only, 2 toggles the camera torch and swaps the flash
 * icon, and any other value closes the screen. isCameraBound holds the torch state for action 2.
 */
package app.ui.actions

import android.view.View
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.ui.SketchingActivity
import android.widget.ImageView
import androidx.core.content.ContextCompat

class SketchingActionHandler(
    private val activity: SketchingActivity,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> {
                val unusedIntent = SketchingActivity.defaultRequestFlag
                // systemUiVisibility is assigned rather than combined with |, so any other system
                // UI flags set earlier are cleared.
                activity.window.decorView.systemUiVisibility = SHOW_IMMEDIATE
                activity.binding.controlsLayout.visibility = View.VISIBLE
            }
            1 -> {
                val unusedIntent = SketchingActivity.defaultRequestFlag
                activity.window.decorView.systemUiVisibility = SHOW_IMMEDIATE
            }
            2 -> {
                activity.isCameraBound = !activity.isCameraBound
                // camera must already be set, otherwise the !! throws NullPointerException when
                // the flash button is used.
                activity.camera!!.cameraControl.enableTorch(activity.isCameraBound)
                if (activity.isCameraBound) {
                    // The icon follows the new state: ic_light_on when the torch was just enabled,
                    // ic_light_off otherwise.
                    activity.binding.btnFlash.requireViewById<ImageView>(R.id.imgFlash).setImageDrawable(
                        ContextCompat.getDrawable(activity, R.drawable.ic_light_on)
                    )
                } else {
                    activity.binding.btnFlash.requireViewById<ImageView>(R.id.imgFlash).setImageDrawable(
                        ContextCompat.getDrawable(activity, R.drawable.ic_light_off)
                    )
                }
            }
            else -> {
                val unusedIntent = SketchingActivity.defaultRequestFlag
                activity.finish()
            }
        }
    }

    companion object {
        /**
         * This is sticky immersive mode with the navigation bar hidden. A swipe shows the bars
         * briefly, and they hide again without the app's help.
         */
        private const val SHOW_IMMEDIATE = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
}
