/*
 * Shows the screen that starts either the sketch or the trace feature, from a gallery image or
 * from the camera. The feature name comes from the intent_key extra and is kept in type, which is
 * passed on as intent_key_type to SketchingActivity after a gallery pick and to CameraActivity on
 * the camera path. Gallery and camera clicks go to SketchTraceAction with indexes 0 and 1. After a
 * permission prompt, onRequestPermissionsResult either opens the picker or the camera, or adds one
 * to a refusal count stored through SystemUtils.
 */
package com.bralelio.trace.ardraw.convert.photo.ui

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.ui.actions.DismissDialogListener
import app.ui.actions.ObserverAdapter
import app.ui.actions.OpenAppSettingsListener
import app.ui.actions.SketchTraceAction
import app.ui.actions.SketchTraceActionHandler

import app.adapter.ItemAdapter

import ads.AdController

import app.base.ui.BaseBindingActivity

import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils

import databinding.ActivitySketchTraceBinding

import dialogs.LoadingDialog

import views.ViewFinder as ViewLookup

class SketchTraceActivity : BaseBindingActivity<ActivitySketchTraceBinding>() {

    /**
     * Bound to the looper of the thread that builds the activity; the !! throws if that thread has
     * no looper.
     */
    private val mainHandler = Handler(Looper.myLooper()!!)
    /**
     * Created in setupViews; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loading: LoadingDialog
    /**
     * Set only when intent_key equals SKETCH_FEATURE or TRACE_FEATURE, and it must be set before
     * openCameraActivity or onActivityResult reads it, because it is lateinit.
     */
    lateinit var type: String
    @JvmField
    val storagePermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * The SketchTraceAction with index 2 acts as the lazy initializer and runs on the first read
     * of adapter.value; setupViews casts that value to ItemAdapter.
     */
    val adapter = lazy(SketchTraceAction(this, 2))

    /**
     * Registers an ObserverAdapter wrapping SketchTraceActionHandler index 0 on
     * SystemUtils._traceSketchListStatus, with this activity passed as the owner.
     */
    override fun setupData() {

        SystemUtils._traceSketchListStatus.observe(this,ObserverAdapter(
            SketchTraceActionHandler(this,0)))

    }

    override fun setupViews() {
        val binding = binding as ActivitySketchTraceBinding

        // Shows the native banner in frNative; onRestart repeats this same call.
        AdController.getInstance().showNativeBanner(this,getString(R.string.keyBannerNative),binding.frNative)


        loading = LoadingDialog(this)

        // An extra that matches neither feature, or a missing one, leaves type unset and keeps the
        // title from the layout.
        val stringExtra = intent.getStringExtra("intent_key")
        if (stringExtra != null){
            if (stringExtra.equals(SystemUtils.SKETCH_FEATURE)){
                type = SystemUtils.SKETCH_FEATURE
                binding.txtTitle.setText(getString(R.string.sketch_photo))
            }
            else if (stringExtra.equals(SystemUtils.TRACE_FEATURE)){
                type = SystemUtils.TRACE_FEATURE
                binding.txtTitle.setText(getString(R.string.trace_photo))
            }
        }
        // The loading dialog is shown before the adapter is attached and filled.
        loading.show()

        binding.rvItems.adapter = adapter.value as ItemAdapter
        // Clearing itemAnimator turns off the default change animations when items are rebound.
        binding.rvItems.itemAnimator = null

        (adapter.value as ItemAdapter).setItems(SystemUtils.arr2)

        // Selecting the three labels lets marquee ellipsizing scroll their text when it is too
        // long to fit.
        binding.txtGallery.setSelected(true)
        binding.txtTitle.setSelected(true)
        binding.txtCamera.setSelected(true)

    }

    /**
     * Each lookup is nested inside the previous one. imgSketch, layoutInfo, layoutOptions and
     * actionBar are only checked to exist, and the root is cast just before rvItems is looked up.
     */
    override fun createBinding(): ActivitySketchTraceBinding {
        val view = LayoutInflater.from(this).inflate(R.layout.activity_sketch_trace, null, false)
        // Look up each required view; the last id tried names the one that is missing
        var id = R.id.actionBar
        if (ViewLookup.findChildViewById(R.id.actionBar, view) as RelativeLayout? != null) {
            id = R.id.btnBack
            val btnBack = ViewLookup.findChildViewById(R.id.btnBack, view) as ImageView?
            if (btnBack != null) {
                id = R.id.btnCamera
                val btnCamera = ViewLookup.findChildViewById(R.id.btnCamera, view) as LinearLayout?
                if (btnCamera != null) {
                    id = R.id.btnGallery
                    val btnGallery = ViewLookup.findChildViewById(R.id.btnGallery, view) as LinearLayout?
                    if (btnGallery != null) {
                        id = R.id.frNative
                        val frNative = ViewLookup.findChildViewById(R.id.frNative, view) as FrameLayout?
                        if (frNative != null) {
                            id = R.id.imgSketch
                            if (ViewLookup.findChildViewById(R.id.imgSketch, view) as ImageView? != null) {
                                id = R.id.layoutInfo
                                if (ViewLookup.findChildViewById(R.id.layoutInfo, view) as LinearLayout? != null) {
                                    id = R.id.layoutInfoText
                                    val layoutInfoText = ViewLookup.findChildViewById(R.id.layoutInfoText, view) as TextView?
                                    if (layoutInfoText != null) {
                                        id = R.id.layoutOptions
                                        if (ViewLookup.findChildViewById(R.id.layoutOptions, view) as LinearLayout? != null) {
                                            val root = view as ConstraintLayout
                                            id = R.id.rvItems
                                            val rvItems = ViewLookup.findChildViewById(R.id.rvItems, view) as RecyclerView?
                                            if (rvItems != null) {
                                                id = R.id.txtCamera
                                                val txtCamera = ViewLookup.findChildViewById(R.id.txtCamera, view) as TextView?
                                                if (txtCamera != null) {
                                                    id = R.id.txtGallery
                                                    val txtGallery = ViewLookup.findChildViewById(R.id.txtGallery, view) as TextView?
                                                    if (txtGallery != null) {
                                                        id = R.id.txtTitle
                                                        val txtTitle = ViewLookup.findChildViewById(R.id.txtTitle, view) as TextView?
                                                        if (txtTitle != null) {
                                                            return ActivitySketchTraceBinding(root, btnBack, btnCamera, btnGallery, frNative,
                                                                layoutInfoText, rvItems, txtCamera, txtGallery, txtTitle)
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
        // getResourceName turns the last id tried into its package:type/entry name for the
        // exception text.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Gallery and camera use SketchTraceAction indexes 0 and 1, which are separate instances from
     * the index-2 one that supplies the adapter.
     */
    override fun setupListeners() {

        (binding as ActivitySketchTraceBinding).btnBack.setOnClickListener {
            onBackPressed()

        }
        SystemUtils.onSingleClick((binding as ActivitySketchTraceBinding).btnGallery, SketchTraceAction(this, 0))
        SystemUtils.onSingleClick((binding as ActivitySketchTraceBinding).btnCamera, SketchTraceAction(this, 1))

    }

    /**
     * Called once the camera permission is granted. It tags the launch with intent_key set to
     * uri_type and passes the current type as intent_key_type.
     */
    fun openCameraActivity() {
        val intent = Intent(this, CameraActivity::class.java).putExtra("intent_key", "uri_type")

        startActivity(intent.putExtra("intent_key_type", type))

    }

    companion object {
        const val defaultValue = 0

        /**
         * Same dialog as in PermissionActivity, but with an OK button and listener indexes 2 and
         * 3; setLocale runs before the strings are read.
         */
        @JvmStatic
        fun showPermissionDialog(context: Context) {
            SystemUtils.setLocale(context)
            AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.permission_required_title))
                .setMessage(context.getString(R.string.permission_required_message))
                .setPositiveButton(context.getString(R.string.ok), OpenAppSettingsListener(context,2))
                .setNegativeButton(context.getString(R.string.cancel), DismissDialogListener(3))
                .create()
                .show()
        }
    }


    /**
     * Only a successful result for PICK_IMAGE_REQUEST_CODE continues. A null data intent gives a
     * null Uri, and Kotlin's toString on that yields the text null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SystemUtils.PICK_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            val selectedImageUri: Uri? = data?.data
            val intent = Intent(this, SketchingActivity::class.java)
                .putExtra("intent_key",
                    "uri_type")
                .putExtra("intent_key_detail", selectedImageUri.toString())
            startActivity(intent.putExtra("intent_key_type", type))

        }
    }

    /**
     * Storage requires every result granted, since older versions ask for two permissions; camera
     * checks only the first entry, and an empty array counts as a refusal.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {

            SystemUtils.STORAGE_PERMISSION_CODE -> {
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {

                    val intent = Intent(Intent.ACTION_PICK)
                    intent.type = "image/*"
                    startActivityForResult(intent, SystemUtils.PICK_IMAGE_REQUEST_CODE)

                } else {
                    // This reads, increments and writes back the stored count: a stored 2 becomes
                    // 3.
                    SystemUtils.setStoragePermission(this, SystemUtils.isStoragePermission(this)+1)
                }
            }

            SystemUtils.CAMERA_PERMISSION_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCameraActivity()
                } else {
                    // Same read-increment-write as for storage, using the camera count in
                    // SystemUtils.
                    SystemUtils.setCameraPermission(this,SystemUtils.isCameraPermission(this)+1)

                }
            }
        }
    }

    /**
     * Runs when the user comes back after the activity was stopped, for example from
     * CameraActivity or SketchingActivity, and shows the native banner again.
     */
    public override fun onRestart() {
        super.onRestart()

        val binding = binding as ActivitySketchTraceBinding

        AdController.getInstance().showNativeBanner(this,getString(R.string.keyBannerNative),binding.frNative)
    }
}
