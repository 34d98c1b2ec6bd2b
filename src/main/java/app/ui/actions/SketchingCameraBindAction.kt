package app.ui.actions

import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import com.bralelio.trace.ardraw.convert.photo.ui.SketchingActivity
import com.google.common.util.concurrent.ListenableFuture

/**
 * Runs once the camera provider is available: shows the camera picture behind the traced image on the
 * given lens ("CAMERA_FRONT" or else the back lens), and keeps the provider, preview and camera on the
 * screen so that the flash and the back button can reach them.
 */
class SketchingCameraBindAction(
    private val activity: SketchingActivity,
    private val providerFuture: ListenableFuture<ProcessCameraProvider>,
    private val cameraFacing: String
) : Runnable {

    override fun run() {
        val cameraProvider = providerFuture.get()
        activity.cameraProvider = cameraProvider
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(activity.binding.viewFinder.surfaceProvider)
        activity.previewBinding = preview
        val cameraSelector = if (cameraFacing == "CAMERA_FRONT") {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else {
            CameraSelector.DEFAULT_BACK_CAMERA
        }
        cameraProvider.unbindAll()
        activity.camera = cameraProvider.bindToLifecycle(activity, cameraSelector, preview)
    }
}
