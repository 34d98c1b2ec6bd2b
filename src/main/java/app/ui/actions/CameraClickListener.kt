/*
 * Handles the camera screen's buttons: action 0 closes the screen, 1 toggles the torch, and any
 * other value swaps between the front and back lens. The activity's isProcessing flag holds the
 * torch state, so the lens swap turns it off when it leaves the back camera.
 */
package app.ui.actions

import android.view.View
import android.widget.Toast
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.ui.CameraActivity
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils

class CameraClickListener(
    private val activity: CameraActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> CameraActivity.DEFAULT_INT.also { activity.finish() }
            1 -> {
                // The torch can only be toggled on the back lens. On the front lens a toast is
                // shown and the state is left alone.
                if (activity.lensFacing == "CAMERA_FRONT") {
                    Toast.makeText(activity, R.string.switch_check, Toast.LENGTH_SHORT).show()
                } else {
                    activity.isProcessing = !activity.isProcessing
                    activity.setTorchEnabled(activity.isProcessing)
                }
            }
            else -> {
                if (activity.lensFacing == "CAMERA_BACK") {
                    activity.lensFacing = "CAMERA_FRONT"
                    if (activity.isProcessing) {
                        activity.isProcessing = !activity.isProcessing
                        activity.setTorchEnabled(activity.isProcessing)
                    }
                } else {
                    activity.lensFacing = "CAMERA_BACK"
                }
                // The chosen lens is stored in SystemUtils.ORIENTATION_CAMERA before startCamera
                // reopens the camera with it.
                SystemUtils.ORIENTATION_CAMERA = activity.lensFacing
                activity.startCamera(activity.lensFacing)
            }
        }
    }
}
