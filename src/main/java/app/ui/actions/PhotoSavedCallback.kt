package app.ui.actions

import android.content.Intent
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.bralelio.trace.ardraw.convert.photo.ui.CameraActivity
import com.bralelio.trace.ardraw.convert.photo.ui.SketchingActivity

/**
 * Receives the photo taken on the camera screen and opens it for tracing or sketching, with the
 * feature the camera screen was opened for.
 */
class PhotoSavedCallback(private val activity: CameraActivity) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        activity.outputUri = outputFileResults.savedUri
        val intent = Intent(activity, SketchingActivity::class.java)
            .putExtra("intent_key", "uri_type")
            .putExtra("intent_key_detail", outputFileResults.savedUri.toString())
            .putExtra("intent_key_type", activity.intent.getStringExtra("intent_key_type"))
        activity.startActivity(intent)
    }

    override fun onError(exception: ImageCaptureException) {
        Log.e("CameraActivity", "Photo capture failed: ${exception.message}", exception)
    }
}
