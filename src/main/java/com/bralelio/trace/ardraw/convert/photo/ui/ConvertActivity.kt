/*
 * Lets the user pick a gallery image, previews it and unlocks a convert button once a URI is
 * chosen. setupViews loads a banner, rejects devices below OpenGL ES 2.0 and disables the convert
 * button. The choose and convert buttons are both routed through ConvertStartAction, with codes 0
 * and 1. When the storage permission request returns fully granted, an ACTION_PICK intent is
 * started. Its result arrives in onActivityResult, which stores the URI in selectedImageUri and
 * SystemUtils.URI_CONVERT and then decodes it for the preview. A denied request instead passes the
 * value from SystemUtils.isStoragePermission plus one to setStoragePermission, so 2 becomes 3.
 */
package com.bralelio.trace.ardraw.convert.photo.ui

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.ui.BaseBindingActivity
import app.ui.actions.ConvertStartAction
import com.google.android.material.card.MaterialCardView
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import androidx.core.content.ContextCompat as PermissionChecker
import databinding.ConvertBinding
import filters.ImageFilter
import render.FilterRenderer
import views.ViewFinder

class ConvertActivity : BaseBindingActivity<ConvertBinding>() {
    override fun setupData() {

    }

    override fun setupViews() {
        ads.AdController.getInstance().loadBanner(this, getString(com.bralelio.trace.ardraw.convert.photo.R.string.banner_collapse), binding.layoutBanner, com.bralelio.trace.ardraw.convert.photo.R.layout.reload_ads)

        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val configurationInfo = activityManager.deviceConfigurationInfo

        // reqGlEsVersion packs the major version in the upper 16 bits and the minor in the lower,
        // so 0x20000 is 2.0. A device reporting 0x30000 passes, while one reporting 0x10001 (1.1)
        // throws and setup never completes.
        if (configurationInfo.reqGlEsVersion < 0x20000) {
            // The app is install but the device is not supported
            throw IllegalStateException("OpenGL ES 2.0 is not supported on this phone.");
        }
        var gL2JNIView = ImageFilter()
        FilterRenderer(gL2JNIView)
        // Selecting the title lets it scroll when its layout uses marquee ellipsizing, which only
        // runs on selected or focused views.
        binding.tvTitle.isSelected = true
        // Stays disabled until onActivityResult receives a non-null image URI.
        binding.btnConvert.isEnabled = false
    }

    // Inflates the convert layout and fails if a required view is missing.
    override fun createBinding(): ConvertBinding {
        // id always holds the view about to be looked up, so the final exception reports the first
        // one that was missing.
        val view = LayoutInflater.from(this).inflate(2131558429, null, false)
        var id = 2131361857
        // The RelativeLayout here and the MaterialCardView below are only checked for presence and
        // are not kept in the binding.
        if (ViewFinder.findChildViewById<RelativeLayout>(2131361857, view) != null) {
            id = 2131362002
            val btnBack = ViewFinder.findChildViewById<ImageView>(2131362002, view)
            if (btnBack != null) {
                id = 2131362006
                val btnChooseImage = ViewFinder.findChildViewById<ImageView>(2131362006, view)
                if (btnChooseImage != null) {
                    id = 2131362008
                    val btnConvert = ViewFinder.findChildViewById<RelativeLayout>(2131362008, view)
                    if (btnConvert != null) {
                        id = 2131362041
                        if (ViewFinder.findChildViewById<MaterialCardView>(2131362041, view) != null) {
                            id = 2131362272
                            val viewBackground = ViewFinder.findChildViewById<View>(2131362272, view)
                            if (viewBackground != null) {
                                id = 2131362273
                                val imgIcon = ViewFinder.findChildViewById<ImageView>(2131362273, view)
                                if (imgIcon != null) {
                                    id = 2131362278
                                    val imgPreview = ViewFinder.findChildViewById<ImageView>(2131362278, view)
                                    if (imgPreview != null) {
                                        // The root is cast before layoutBanner and the text views
                                        // are looked up; a root that is not a ConstraintLayout
                                        // fails with ClassCastException instead.
                                        val root = view as ConstraintLayout
                                        id = 2131362392
                                        val layoutBanner = ViewFinder.findChildViewById<FrameLayout>(2131362392, view)
                                        if (layoutBanner != null) {
                                            id = 2131362651
                                            val tvConvert = ViewFinder.findChildViewById<TextView>(2131362651, view)
                                            if (tvConvert != null) {
                                                id = 2131362654
                                                val tvTitle = ViewFinder.findChildViewById<TextView>(2131362654, view)
                                                if (tvTitle != null) {
                                                    return ConvertBinding(root, btnBack, btnChooseImage, btnConvert,
                                                        viewBackground, imgIcon, imgPreview, layoutBanner, tvConvert, tvTitle)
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }



    override fun setupListeners() {
        binding.btnBack.setOnClickListener { finish() }
        SystemUtils.onSingleClick (binding.btnChooseImage, ConvertStartAction(this, 0))
        SystemUtils.onSingleClick(binding.btnConvert, ConvertStartAction(this, 1))
    }

    /**
     * Last URI returned by the picker; null until a successful pick.
     */
    var selectedImageUri: Uri? = null
    companion object {
        const val DEFAULT_INT = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for PICK_IMAGE_REQUEST_CODE is handled; a cancelled pick leaves
        // the current selection and preview unchanged.
        if (requestCode == SystemUtils.PICK_IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Get the selected image URI
            selectedImageUri = data?.data
            // SystemUtils.URI_CONVERT is written before the null check, so a result without data
            // sets it to null while the UI keeps its previous state.
            SystemUtils.URI_CONVERT = selectedImageUri

            if(selectedImageUri!=null) {
                // These four changes give the convert button its active look: red background,
                // enabled, icon hidden and white text.
                binding.viewBackground.setBackgroundColor(PermissionChecker.getColor(this, R.color.red))
                binding.btnConvert.isEnabled = true
                binding.imgIcon.visibility= View.GONE
                binding.tvConvert.setTextColor(PermissionChecker.getColor(this, R.color.white))
                // decodeStream reads the full image and returns null for undecodable data; any
                // exception is printed, and the preview is then set to null, clearing it.
                var bitmap: Bitmap? = null
                try {
                    val inputStream = contentResolver.openInputStream(selectedImageUri!!)
                    bitmap = BitmapFactory.decodeStream(inputStream)
                    inputStream?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.imgPreview.setImageBitmap(bitmap)
            }
        }
    }
    @JvmField
    val storagePermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Android 13 and above
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == SystemUtils.STORAGE_PERMISSION_CODE) {
            // The emptiness check matters because all on an empty array returns true, so an
            // interrupted request with no results would otherwise open the picker.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                val pickIntent = Intent(Intent.ACTION_PICK).apply { type = "image/*" }
                // The picker result comes back to onActivityResult under PICK_IMAGE_REQUEST_CODE.
                startActivityForResult(pickIntent, SystemUtils.PICK_IMAGE_REQUEST_CODE)
            } else {
                // Permissions denied
                SystemUtils.setStoragePermission(this, SystemUtils.isStoragePermission(this) + 1)
            }
        }
    }
}
