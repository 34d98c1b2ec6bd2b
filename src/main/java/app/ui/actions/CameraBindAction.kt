package app.ui.actions

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import com.bralelio.trace.ardraw.convert.photo.ui.CameraActivity

/**
 * Runs once the camera provider is available: binds the preview and the photo capture to the camera
 * screen on the chosen lens ("CAMERA_FRONT" or else the back lens), replacing what was bound before.
 */
class CameraBindAction(
    private val activity: CameraActivity,
    private val lensFacing: String
) : Runnable {

    override fun run() {
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(activity.binding.previewView.surfaceProvider)
        val imageCapture = ImageCapture.Builder().build()
        val cameraSelector = if (lensFacing == "CAMERA_FRONT") {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else {
            CameraSelector.DEFAULT_BACK_CAMERA
        }
        activity.cameraProvider.unbindAll()
        activity.camera = activity.cameraProvider.bindToLifecycle(activity, cameraSelector, preview, imageCapture)
        activity.imageCapture = imageCapture
    }
}
