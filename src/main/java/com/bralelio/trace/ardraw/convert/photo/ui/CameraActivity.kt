/*
 * Shows a camera preview and saves captured photos into the shared MediaStore image collection,
 * with buttons for back, flash, shutter and lens switch. The camera is started through
 * checkPermissionAndStartCamera from setupViews, onRestart and onResume. That method closes the
 * screen instead when CAMERA permission is missing, and stopCamera runs in onPause. Shared mutable
 * state sits in public fields: cameraProvider is set by startCamera, imageCapture is read by
 * takePhoto and cleared by stopCamera, camera is read by setTorchEnabled, and lensFacing decides
 * whether saved shots are mirrored. A capture is only possible while imageCapture holds a use
 * case, which every pause clears.
 */
package com.bralelio.trace.ardraw.convert.photo.ui

import android.Manifest
import android.app.AlertDialog
import android.content.ContentValues
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.ActionRunnable
import app.base.ui.BaseBindingActivity
import app.ui.actions.CameraClickListener
import app.ui.actions.DismissDialogListener
import androidx.camera.core.Camera
import androidx.camera.core.ImageCapture
import app.ui.actions.CameraBindAction
import app.ui.actions.OpenAppSettingsListener
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import app.ui.actions.PhotoSavedCallback
import androidx.core.content.ContextCompat as PermissionChecker
import databinding.CameraItemBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import views.ViewFinder

class CameraActivity : BaseBindingActivity<CameraItemBinding>() {
    override fun setupData() {

    }

    override fun setupViews() {
        // An ad is requested with the inter string resource each time views are set up, ahead of
        // starting the camera.
        ads.AdController.getInstance().showAd(this, getString(com.bralelio.trace.ardraw.convert.photo.R.string.inter))
        checkPermissionAndStartCamera()
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    // Inflates the camera layout and fails if a required view is missing.
    override fun createBinding(): CameraItemBinding {
        // Before each lookup, id is set to the view being checked, so when a lookup returns null
        // the exception at the end names that exact view through getResourceName.
        val view = LayoutInflater.from(this).inflate(2131558428, null, false)
        var id = 2131361857
        // This first view is only checked for presence and is not passed into the binding.
        if (ViewFinder.findChildViewById<RelativeLayout>(2131361857, view) != null) {
            id = 2131362002
            val btnBack = ViewFinder.findChildViewById<ImageView>(2131362002, view)
            if (btnBack != null) {
                id = 2131362014
                val btnFlash = ViewFinder.findChildViewById<ImageView>(2131362014, view)
                if (btnFlash != null) {
                    id = 2131362016
                    val btnShoot = ViewFinder.findChildViewById<ImageView>(2131362016, view)
                    if (btnShoot != null) {
                        id = 2131362028
                        val btnSwitchCamera = ViewFinder.findChildViewById<ImageView>(2131362028, view)
                        if (btnSwitchCamera != null) {
                            id = 2131362216
                            val frameLayout = ViewFinder.findChildViewById<FrameLayout>(2131362216, view)
                            if (frameLayout != null) {
                                id = 2131362281
                                val overlayView = ViewFinder.findChildViewById<View>(2131362281, view)
                                if (overlayView != null) {
                                    // The root is cast only after the earlier lookups succeed; a
                                    // root that is not a ConstraintLayout throws
                                    // ClassCastException rather than the missing-view error.
                                    val root = view as ConstraintLayout
                                    id = 2131362665
                                    val previewView = ViewFinder.findChildViewById<PreviewView>(2131362665, view)
                                    if (previewView != null) {
                                        return CameraItemBinding(root, btnBack, btnFlash, btnShoot, btnSwitchCamera,
                                            frameLayout, overlayView, previewView)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupListeners() {
        binding.btnBack.setOnClickListener { finish() }
        // Flash and lens-switch buttons share CameraClickListener, told apart by the Int 1 or 2,
        // while the shutter goes through SystemUtils.onSingleClick with an ActionRunnable.
        binding.btnFlash.setOnClickListener(CameraClickListener(this, 1))
        SystemUtils.onSingleClick(binding.btnShoot, ActionRunnable(1, binding, this))
        binding.btnSwitchCamera.setOnClickListener(CameraClickListener(this, 2))
    }


    /**
     * Captures one photo into MediaStore.Images.Media.EXTERNAL_CONTENT_URI, and the save result is
     * delivered to PhotoSavedCallback on the main executor.
     */
    fun takePhoto() {
        val currentTime = System.currentTimeMillis()

        // Taps less than 1500 ms apart are dropped: after a capture at 10,000 ms, a tap at 11,000
        // (gap 1000) is ignored and one at 11,600 (gap 1600) goes through. Since lastClickTime
        // starts at 0 the first tap always passes, and the stamp is updated before the null check,
        // so a tap while imageCapture is null still restarts the window.
        if (currentTime - lastClickTime > 1500) {
            lastClickTime = currentTime

            imageCapture?.let {
                val contentValues = ContentValues()
                val outputOption = ImageCapture.OutputFileOptions.Builder(
                    contentResolver,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues).setMetadata(
                    ImageCapture.Metadata().apply {
                        // Mirrors the saved image horizontally only when the lensFacing field is
                        // exactly CAMERA_FRONT; any other value, including the default
                        // CAMERA_BACK, saves unmirrored.
                        isReversedHorizontal = lensFacing == "CAMERA_FRONT"
                    }
                ).build()


                it.takePicture(outputOption, PermissionChecker.getMainExecutor(this), PhotoSavedCallback(this))
            }
        }
    }



    /**
     * Set by startCamera; reading it before the first start throws, which stopCamera catches and
     * logs.
     */
    lateinit var cameraProvider: ProcessCameraProvider

    /**
     * Null whenever no capture use case is available; takePhoto checks it and stopCamera resets
     * it.
     */
    var imageCapture: ImageCapture? = null

    /**
     * Must be assigned before setTorchEnabled is called, otherwise the lateinit read throws.
     */
    lateinit var camera: Camera
    var isProcessing = false
    lateinit var cameraExecutor: ExecutorService


    var lastClickTime = 0L
    companion object {
        const val DEFAULT_INT = 0
    }

    var outputUri: Uri? = null


    /**
     * Compared as a plain string: CAMERA_FRONT turns on mirroring in takePhoto, and
     * checkPermissionAndStartCamera passes this value to startCamera.
     */
    var lensFacing = "CAMERA_BACK"


    /**
     * Called on any denied or empty permission result; each call builds and shows a new dialog.
     */
    fun showPermissionDialog() {
        SystemUtils.setLocale(this)
        AlertDialog.Builder(this).setTitle(2131951879).setMessage(2131951878)
            .setPositiveButton(R.string.open, OpenAppSettingsListener(this, 2)).setNegativeButton(R.string.cancel, DismissDialogListener(0))
            .create().show()
    }

    /**
     * Never requests CAMERA itself: without the grant the activity simply finishes, and with it
     * the camera starts with the current lensFacing. Because onRestart and onResume both call
     * this, returning from the background runs it twice.
     */
    fun checkPermissionAndStartCamera() {
        if (checkSelfPermission(Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            startCamera(lensFacing)
        } else {
            finish()
        }
    }
    /**
     * get() blocks the calling thread until the provider future completes, so cameraProvider is
     * assigned before the listener is added. Because the future is then already done,
     * CameraBindAction is queued onto the main executor right away and receives the lensFacing
     * argument, not the field.
     */
    fun startCamera(lensFacing: String) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider
        cameraProviderFuture.addListener(CameraBindAction(this, lensFacing), PermissionChecker.getMainExecutor(this))
    }
    override fun onPause() {
        super.onPause()
        // Releases the camera whenever the activity leaves the foreground; onResume starts it
        // again.
        stopCamera()
        Log.d("Dunno","Pause")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            SystemUtils.CAMERA_PERMISSION_CODE -> {
                // An empty grantResults array counts as a denial, so the dialog also appears when
                // the request was interrupted.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDialog()
                } else {
                    // Starts with the back camera regardless of the lensFacing field.
                    startCamera("CAMERA_BACK")
                }
            }
            SystemUtils.STORAGE_PERMISSION_CODE -> {
                if (grantResults.isEmpty()) {
                    showPermissionDialog()
                    return
                }
                // Up to API 32 (S_V2) two results are read and both must be granted; on newer
                // versions only the first is checked. A grant leads to no action in this branch.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                        showPermissionDialog()
                    }
                } else {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        showPermissionDialog()
                    }
                }
            }
        }
    }
    override fun onRestart() {
        super.onRestart()
        checkPermissionAndStartCamera()
    }
    override fun onResume() {
        super.onResume()
        // Hides the navigation bar in sticky immersive mode, reapplied on every resume.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        checkPermissionAndStartCamera()
    }
    fun stopCamera() {
        try {
            // imageCapture is cleared first so takePhoto stops even if a later call throws, for
            // example when cameraProvider was never initialized; such exceptions are only logged.
            imageCapture = null
            cameraProvider.unbindAll()
            cameraExecutor.shutdown()
        } catch (e: Exception) {
            Log.d("Dunno", e.message.toString())
        }
    }
    fun setTorchEnabled(enable: Boolean){
        camera.cameraControl.enableTorch(enable)
        // While the torch is on the button shows flash_off, and while it is off it shows flash_on.
        if(enable) binding.btnFlash.setImageDrawable(PermissionChecker.getDrawable(this,
            com.bralelio.trace.ardraw.convert.photo.R.drawable.flash_off))
        else binding.btnFlash.setImageDrawable(PermissionChecker.getDrawable(this,
            com.bralelio.trace.ardraw.convert.photo.R.drawable.flash_on))
    }
}
