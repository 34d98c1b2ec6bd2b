/*
 * Runs the camera-backed sketch or trace screen. It builds its view binding from the inflated
 * layout and shows a banner ad. It sets the title from the feature type in the intent, and once
 * camera permission is held it asks CameraX for a ProcessCameraProvider and hands the bind step to
 * SketchingCameraBindAction on the main thread. The source image is loaded at most once, guarded
 * by isCameraStarted, from a URL-style or URI-style intent extra on an IO coroutine. Button taps
 * go to SketchingClickListener and SketchingActionHandler, which receive this activity and an
 * integer code. The fields are public, so other classes can read and set them; within this class
 * only isCameraStarted, loadingDialog, featureType and cameraExecutor are assigned.
 */
package com.bralelio.trace.ardraw.convert.photo.ui

import app.ui.actions.LaunchBitmapLoad
import app.ui.actions.LoadFailureHandler
import app.ui.actions.processImage
import app.ui.actions.SketchingActionHandler
import app.ui.actions.SketchingClickListener
import ads.AdController
import android.Manifest
import android.content.pm.PackageManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.base.ui.BaseBindingActivity
import androidx.camera.core.Camera
import androidx.camera.core.Preview
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.SupervisorJob
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import com.bralelio.trace.ardraw.photo.customview.ZoomImageView
import app.ui.actions.SketchingCameraBindAction
import databinding.SketchingBinding
import app.dialogs.ActionDialog
import dialogs.LoadingDialog
import app.dialogs.VideoTutorialDialog
import views.ViewFinder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import androidx.core.content.ContextCompat
import kotlinx.coroutines.launch
import com.google.android.exoplayer2.Player

class SketchingActivity : BaseBindingActivity<SketchingBinding>() {
    /**
     * Not assigned in this class; public so code that binds the camera can record it.
     */
    var isCameraBound = false
    var camera: Camera? = null
    var cameraProvider: ProcessCameraProvider? = null
    var previewBinding: Preview? = null
    var cameraExecutor: ExecutorService? = null
    /**
     * Passed to SketchingCameraBindAction on every bind request; being a val, the same facing
     * string is always requested from this class.
     */
    val cameraFacing = "CAMERA_BACK"
    /**
     * Set true on entry to loadSourceImage. Both permission paths check it, so the image starts
     * loading at most once per activity instance.
     */
    var isCameraStarted = false
    /**
     * Created in setupViews before loadSourceImage can be reached. loadSourceImage shows it, so
     * calling that method earlier throws UninitializedPropertyAccessException.
     */
    lateinit var loadingDialog: LoadingDialog
    @JvmField
    var isFlashOn = false
    @JvmField
    var zoomLevel = 0.5f
    @JvmField
    var player: VideoTutorialDialog? = null
    companion object {
        const val defaultRequestFlag = 0
    }

    /**
     * Inflates the screen layout without a parent and looks up each required child in a fixed
     * order. missingId is set just before each lookup, so when one gives null the nested ifs fall
     * through and the exception names that view. For example, if the flash button is absent,
     * missingId still holds its id and none of the later views are checked.
     */
    override fun createBinding(): SketchingBinding {
        val view = LayoutInflater.from(this).inflate(2131558439, null, false)
        // id of the first required view that could not be found
        var missingId = 2131361857
        val topBar = ViewFinder.findView(2131361857, view) as RelativeLayout?
        if (topBar != null) {
            missingId = 2131362002
            val btnBack = ViewFinder.findView(2131362002, view) as ImageView?
            if (btnBack != null) {
                missingId = 2131362014
                val btnFlash = ViewFinder.findView(2131362014, view) as RelativeLayout?
                if (btnFlash != null) {
                    missingId = 2131362015
                    val btnFlip = ViewFinder.findView(2131362015, view) as RelativeLayout?
                    if (btnFlip != null) {
                        missingId = 2131362019
                        val btnImage = ViewFinder.findView(2131362019, view) as ImageView?
                        if (btnImage != null) {
                            missingId = 2131362021
                            val btnLock = ViewFinder.findView(2131362021, view) as RelativeLayout?
                            if (btnLock != null) {
                                missingId = 2131362022
                                val btnRecord = ViewFinder.findView(2131362022, view) as RelativeLayout?
                                if (btnRecord != null) {
                                    missingId = 2131362032
                                    val btnTakePicture = ViewFinder.findView(2131362032, view) as RelativeLayout?
                                    if (btnTakePicture != null) {
                                        missingId = 2131362217
                                        val bannerContainer = ViewFinder.findView(2131362217, view) as FrameLayout?
                                        if (bannerContainer != null) {
                                            missingId = 2131362261
                                            val imgSample = ViewFinder.findView(2131362261, view) as ImageView?
                                            if (imgSample != null) {
                                                missingId = 2131362265
                                                // This view and the next must be present for the
                                                // binding to be built, but neither is passed to
                                                // SketchingBinding.
                                                if ((ViewFinder.findView(2131362265, view) as ImageView?) != null) {
                                                    missingId = 2131362268
                                                    if ((ViewFinder.findView(2131362268, view) as ImageView?) != null) {
                                                        missingId = 2131362300
                                                        val lottieView = ViewFinder.findView(2131362300, view) as LottieAnimationView?
                                                        if (lottieView != null) {
                                                            missingId = 2131362305
                                                            val controlsLayout = ViewFinder.findView(2131362305, view) as LinearLayout?
                                                            if (controlsLayout != null) {
                                                                // The root is cast here, midway through the lookups;
                                                                // a layout whose root is not a ConstraintLayout
                                                                // throws ClassCastException instead of the
                                                                // missing-view error.
                                                                val root = view as ConstraintLayout
                                                                missingId = 2131362460
                                                                val zoomImage = ViewFinder.findView(2131362460, view) as ZoomImageView?
                                                                if (zoomImage != null) {
                                                                    missingId = 2131362651
                                                                    val tvTitle = ViewFinder.findView(2131362651, view) as TextView?
                                                                    if (tvTitle != null) {
                                                                        missingId = 2131362661
                                                                        val overlayView = ViewFinder.findView(2131362661, view)
                                                                        if (overlayView != null) {
                                                                            missingId = 2131362665
                                                                            val previewView = ViewFinder.findView(2131362665, view) as PreviewView?
                                                                            if (previewView != null) {
                                                                                return SketchingBinding(root, topBar, btnBack, btnFlash,
                                                                                    btnFlip, btnImage, btnLock, btnRecord,
                                                                                    btnTakePicture, bannerContainer, imgSample, lottieView, controlsLayout,
                                                                                    zoomImage, tvTitle, overlayView, previewView)
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads the banner each time the stopped activity comes back, on top of the load in
        // setupViews.
        AdController.getInstance().loadBanner(this, getString(2131952003), (binding as SketchingBinding).bannerContainer)
    }

    override fun setupData() {

    }

    /**
     * Keeps its initial value unless intent_key_type matches one of the two known features. Any
     * other value, or no extra, also leaves the title text as the layout set it.
     */
    @JvmField

    var featureType: String ?= ""
    override fun setupViews() {
        AdController.getInstance().loadBanner(this, getString(2131952003), (binding as SketchingBinding).bannerContainer)
        val type = intent.getStringExtra("intent_key_type")
        when (type) {
            SystemUtils.SKETCH_FEATURE -> {
                featureType = SystemUtils.SKETCH_FEATURE
                binding.tvTitle.text = getString(R.string.sketch_photo)
            }
            SystemUtils.TRACE_FEATURE -> {
                featureType = SystemUtils.TRACE_FEATURE
                binding.tvTitle.text = getString(R.string.trace_photo)
            }
        }
        loadingDialog = LoadingDialog(this)
        // With permission already held, binding starts now. Otherwise the outcome of the request
        // arrives in onRequestPermissionsResult, which repeats the bind and load steps.
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            val cameraFacing = this.cameraFacing
            // getInstance returns a future; the provider is only usable inside the listener
            // registered below.
            val providerFuture = ProcessCameraProvider.getInstance(this)
            // the listener runs on the main thread once the provider is available
            providerFuture.addListener(SketchingCameraBindAction(this, providerFuture, cameraFacing), ContextCompat.getMainExecutor(this))
            // Image loading does not wait for the camera: it starts as soon as the listener is
            // registered, before the bind action has run.
            if(!isCameraStarted){
                loadSourceImage()
            }
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), SystemUtils.CAMERA_PERMISSION_CODE)
        }
        cameraExecutor = Executors.newSingleThreadExecutor()
    }
    override fun setupListeners() {
        (binding as SketchingBinding).btnBack.setOnClickListener(SketchingClickListener(this, 0))
        SystemUtils.onSingleClick((binding as SketchingBinding).btnFlash, SketchingActionHandler(this, 2))
        (binding as SketchingBinding).btnRecord.setOnClickListener(SketchingClickListener(this, 1))
        binding.hideControlsButton.setOnClickListener(SketchingClickListener(this, 2))
        binding.showControlsButton.setOnClickListener(SketchingClickListener(this, 3))
        (binding as SketchingBinding).btnFlip.setOnClickListener(SketchingClickListener(this, 4))
        (binding as SketchingBinding).btnImage.setOnClickListener(SketchingClickListener(this, 5))
    }

    /**
     * Picks the loader from the intent_key extra. "url_type" hands the detail string to
     * processImage, and "uri_type" hands it to LaunchBitmapLoad. Any other value, or none, loads
     * nothing, yet isCameraStarted is already true, so neither permission path calls this again.
     */
    fun loadSourceImage() {
        isCameraStarted = true
        // Width is read here on the main thread and passed to the loader, which runs on an IO
        // thread.
        val screenWidth = resources.displayMetrics.widthPixels
        val intentType = intent.getStringExtra("intent_key")
        when (intentType) {
            "url_type" -> {
                val detailImg = intent.getStringExtra("intent_key_detail")
                Log.d("tracer", "detail: $detailImg")
                val type = intent.getStringExtra("intent_key_type")
                loadingDialog.show()
                // type!! is evaluated inside the coroutine, so a missing intent_key_type fails
                // there rather than on the main thread. LoadFailureHandler is part of the same
                // context with code 0.
                CoroutineScope(SupervisorJob() + Dispatchers.IO + LoadFailureHandler(this, 0)
                ).launch { processImage(this, this@SketchingActivity, detailImg, type!!, screenWidth) }
            }
            "uri_type" -> {
                val rotateBitmap = intent.getStringExtra("intent_key_detail")
                val type = intent.getStringExtra("intent_key_type")
                loadingDialog.show()

                ActionDialog(this, SketchingActionHandler(this, 3))
                // Same scope shape as the URL branch, but the LoadFailureHandler code is 1, so the
                // two loaders are given different codes.
                CoroutineScope(SupervisorJob() + Dispatchers.IO + LoadFailureHandler(this, 1)
                ).launch { LaunchBitmapLoad(this@SketchingActivity, rotateBitmap, type!!, screenWidth).launch(this) }
            }
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, since a single permission is requested. A different
        // request code, an empty result (as when the request is cancelled) or a denial closes the
        // screen.
        if (requestCode == SystemUtils.CAMERA_PERMISSION_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val cameraFacing = this.cameraFacing
            val providerFuture = ProcessCameraProvider.getInstance(this)
            providerFuture.addListener(SketchingCameraBindAction(this, providerFuture, cameraFacing), ContextCompat.getMainExecutor(this))
            if(!isCameraStarted){
                loadSourceImage()
            }
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // Hides the navigation bar in sticky immersive mode. The flags are set again on every
        // resume because the system can clear them while the activity is in the background.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    override fun onStop() {
        super.onStop()
        // Pauses the tutorial only when it is really playing: ready, asked to play, and not
        // suppressed. Setting playWhenReady to false pauses without releasing the player.
        player?.let {
            // This local shadows the field of the same name, which is why the assignment below
            // goes back through this.player.
            val player = it.player
            if (player != null && player.playbackState == Player.STATE_READY && player.playWhenReady) {
                if (player.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE) {
                    this.player?.player?.playWhenReady = false
                }
            }
        }
    }
}
