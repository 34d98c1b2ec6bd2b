/*
 * Shows a screen where the user grants storage, camera and, on Android 13 and later, notification
 * permissions, with a tick or un-tick image for each group. createBinding inflates the layout and
 * checks its views, setupViews fills in the explanatory text, the gradient Continue label and the
 * ads, and setupListeners sends clicks on each control to a PermissionRequestAction chosen by an
 * index from 0 to 3. onStart reads the granted state of every group again, so the ticks follow
 * changes made outside the app. onRequestPermissionsResult updates a tick and a deny counter after
 * each system prompt, and a counter goes back to zero once its group is found granted.
 */
package com.bralelio.trace.ardraw.convert.photo.ui

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding

import app.ui.actions.CustomTypefaceSpan
import app.ui.actions.DismissDialogListener
import app.ui.actions.OpenAppSettingsListener
import app.ui.actions.PermissionRequestAction

import ads.AdController

import app.base.ui.BaseBindingActivity

import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils

import databinding.ActivityPermissionBinding

import views.ViewFinder as ViewLookup

/**
 * Keeps one deny counter per permission group as public fields, and builds each group's permission
 * list once per instance based on the running API level.
 */
class PermissionActivity : BaseBindingActivity<ActivityPermissionBinding>() {

    @JvmField
    var storageDenyCount = 0
    @JvmField
    var cameraDenyCount = 0
    @JvmField
    var notificationDenyCount = 0
    /**
     * From API 33 (TIRAMISU) the single media-images permission is asked for; older versions need
     * both write and read external storage, and both must be granted for the tick.
     */
    @JvmField
    val storagePermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }
    /**
     * Below API 33 this array is empty, so hasPermissions returns true for it and onStart shows
     * the notification tick without any prompt.
     */
    @JvmField
    val notificationPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        arrayOf()
    }
    @JvmField
    val cameraPermissions =  arrayOf(Manifest.permission.CAMERA)

    override fun setupData() {

    }

    /**
     * Loads the native ad into its container and the bottom banner, then styles the permission
     * text and the Continue label.
     */
    override fun setupViews() {
        val binding = binding as ActivityPermissionBinding
        AdController.getInstance().loadNativeAd(this,getString(R.string.keyNativePermission),binding.nativeAdContainer,R.layout.native_ad_full_media_big)

        AdController.getInstance().loadBanner(this,getString(R.string.keyBannerBottom))

        // Each of the four strings gets its own color and font from buildSpannable; only the
        // overlay text uses primaryColor with the medium font, and the other three use black with
        // semibold.
        val ttScanText = getResources().getString(R.string.access_storage_permission_text)
        val spannableStorage = buildSpannable(this, ttScanText, R.color.black, R.font.plus_jakartasans_semibold)

        val ttDragText = getResources().getString(R.string.draw_permission_text)
        val spannableOverlay = buildSpannable(this, ttDragText, R.color.primaryColor, R.font.plus_jakartasans_medium)

        val ttQueryText = getResources().getString(R.string.query_app_text)
        val spannableQuery = buildSpannable(this, ttQueryText, R.color.black, R.font.plus_jakartasans_semibold)

        val ttCameraText = getResources().getString(R.string.camera_permission_text)
        val spannableCamera = buildSpannable(this, ttCameraText, R.color.black, R.font.plus_jakartasans_semibold)


        // Combine the spans
        val combinedText = TextUtils.concat(
            spannableStorage, " ",
            spannableOverlay, " ",
            spannableQuery, " ",
            spannableCamera
        )

        binding.txtPermissionInfo.setText(combinedText)

        val textView = binding.txtContinue
        val textSize = textView.getTextSize()
        // This is a vertical gradient from y = 0 to y = textSize; with a 42 px text size,
        // text_start sits at the top and text_end at 42 px. The null positions array spreads the
        // two colors evenly, and CLAMP repeats the end colors outside that band.
        val shader = LinearGradient(
            0f,
            0f,
            0f,
            textSize,
            intArrayOf(
                ContextCompat.getColor(this, R.color.text_start),
                ContextCompat.getColor(this, R.color.text_end)
            ),
            null,
            Shader.TileMode.CLAMP
        )
        // Putting the shader on the paint makes the gradient replace the flat text color when the
        // button draws its label.
        textView.paint.shader = shader
        // The notification row is visible only on API 33 and later, which matches
        // notificationPermissions being empty before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) binding.perNotification.setVisibility(
            View.VISIBLE
        )
        else binding.perNotification.setVisibility(View.GONE)
    }

    /**
     * Each lookup runs only if the one before it succeeded, so the first null ends the chain.
     * actionBar, imgPermission, perStorage, llPermissionText and txtTitle are checked to exist but
     * are not passed into the binding.
     */
    override fun createBinding(): ActivityPermissionBinding {
        val view = LayoutInflater.from(this).inflate(R.layout.activity_permission, null, false)
        // Look up each required view; the last id tried names the one that is missing
        var id = R.id.actionBar
        if (ViewLookup.findChildViewById(R.id.actionBar, view) as RelativeLayout? != null) {
            id = R.id.imgPermission
            if (ViewLookup.findChildViewById(R.id.imgPermission, view) as ImageView? != null) {
                // The root is cast before nativeAdContainer is looked up, so a root that is not a
                // ConstraintLayout fails here with ClassCastException instead of the missing-view
                // error.
                val root = view as ConstraintLayout
                id = R.id.nativeAdContainer
                val nativeAdContainer = ViewLookup.findChildViewById(R.id.nativeAdContainer, view) as FrameLayout?
                if (nativeAdContainer != null) {
                    id = R.id.perCamera
                    val perCamera = ViewLookup.findChildViewById(R.id.perCamera, view) as RelativeLayout?
                    if (perCamera != null) {
                        id = R.id.perNotification
                        val perNotification = ViewLookup.findChildViewById(R.id.perNotification, view) as RelativeLayout?
                        if (perNotification != null) {
                            id = R.id.perStorage
                            if (ViewLookup.findChildViewById(R.id.perStorage, view) as RelativeLayout? != null) {
                                id = R.id.switchCamera
                                val switchCamera = ViewLookup.findChildViewById(R.id.switchCamera, view) as ImageView?
                                if (switchCamera != null) {
                                    id = R.id.switchNotification
                                    val switchNotification = ViewLookup.findChildViewById(R.id.switchNotification, view) as ImageView?
                                    if (switchNotification != null) {
                                        id = R.id.switchPermission
                                        val switchPermission = ViewLookup.findChildViewById(R.id.switchPermission, view) as ImageView?
                                        if (switchPermission != null) {
                                            id = R.id.txtContinue
                                            val txtContinue = ViewLookup.findChildViewById(R.id.txtContinue, view) as AppCompatButton?
                                            if (txtContinue != null) {
                                                id = R.id.txtPermissionInfo
                                                val txtPermissionInfo = ViewLookup.findChildViewById(R.id.txtPermissionInfo, view) as TextView?
                                                if (txtPermissionInfo != null) {
                                                    id = R.id.llPermissionText
                                                    if (ViewLookup.findChildViewById(R.id.llPermissionText, view) as LinearLayout? != null) {
                                                        id = R.id.txtTitle
                                                        if (ViewLookup.findChildViewById(R.id.txtTitle, view) as TextView? != null) {
                                                            return ActivityPermissionBinding(root, nativeAdContainer, perCamera, perNotification, switchCamera,
                                                                switchNotification, switchPermission, txtContinue, txtPermissionInfo)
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
        // This is reached only when a lookup returned null; getResourceName turns the id into its
        // full package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Each control gets its own PermissionRequestAction: 0 for the storage switch, 1 for the whole
     * camera row rather than its switch, 2 for the notification switch and 3 for Continue, all
     * registered through SystemUtils.onSingleClick.
     */
    override fun setupListeners() {

        SystemUtils.onSingleClick((binding as ActivityPermissionBinding).switchPermission, PermissionRequestAction(this, 0))
        SystemUtils.onSingleClick((binding as ActivityPermissionBinding).perCamera, PermissionRequestAction(this, 1))
        SystemUtils.onSingleClick((binding as ActivityPermissionBinding).switchNotification, PermissionRequestAction(this, 2))
        SystemUtils.onSingleClick((binding as ActivityPermissionBinding).txtContinue, PermissionRequestAction(this, 3))

    }
    companion object {
        @JvmField
        val defaultValue: Int = 0

        /**
         * Covers the whole string with one color span and one font span, both from 0 to tt.length.
         * EXCLUSIVE_EXCLUSIVE means text later inserted at either edge would not take the style.
         */
        fun buildSpannable(
            context: PermissionActivity,
            tt: String,
            colorRes: Int,
            resId: Int
        ): SpannableString {
            val spannable = SpannableString(tt)

            // Set foreground color
            val color = context.getColor(colorRes)
            spannable.setSpan(ForegroundColorSpan(color), 0, tt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Set custom typeface
            val typeface = ResourcesCompat.getFont(context, resId)
            spannable.setSpan(CustomTypefaceSpan(typeface), 0, tt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            return spannable
        }

        /**
         * This is static so any Context can use it. SystemUtils.setLocale runs before the strings
         * are read, and the buttons get OpenAppSettingsListener with index 1 and
         * DismissDialogListener with index 2.
         */
        @JvmStatic
        fun showPermissionDialog(context: Context) {
            SystemUtils.setLocale(context)
            AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.permission_required_title))
                .setMessage(context.getString(R.string.permission_required_message))
                .setPositiveButton(context.getString(R.string.settings), OpenAppSettingsListener(context,1))
                .setNegativeButton(context.getString(R.string.cancel), DismissDialogListener(2))
                .create()
                .show()
        }

    }

    /**
     * Returns false at the first permission that is not granted and true otherwise, so an empty
     * array counts as granted.
     */
    fun hasPermissions(permissions: Array<String>): Boolean {
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * After the normal back handling, finishAffinity also finishes the activities below this one
     * in the task that share its affinity, so back leaves those screens rather than returning to
     * them.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        finishAffinity()
    }

    /**
     * Storage needs every result granted because older versions ask for two permissions, while
     * notification and camera check only the first entry. An empty grantResults, which Android
     * delivers when the request is interrupted, counts as a refusal in all three branches.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            SystemUtils.STORAGE_PERMISSION_CODE -> {
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    (binding as ActivityPermissionBinding).switchPermission.setImageResource(R.drawable.tick)
                    Toast.makeText(this, getString(R.string.storage_permission_granted), Toast.LENGTH_SHORT).show()

                } else {
                    (binding as ActivityPermissionBinding).switchPermission.setImageResource(R.drawable.un_tick)
                    storageDenyCount++
                }
            }
            SystemUtils.NOTIFICATION_PERMISSION_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    (binding as ActivityPermissionBinding).switchNotification.setImageResource(R.drawable.tick)
                    Toast.makeText(this, getString(R.string.notification_permission_granted), Toast.LENGTH_SHORT).show()
                } else {
                    // A refusal here only increments the counter and leaves the notification image
                    // as it was.
                    notificationDenyCount++
                }
            }
            SystemUtils.CAMERA_PERMISSION_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    (binding as ActivityPermissionBinding).switchCamera.setImageResource(R.drawable.tick)
                } else {
                    (binding as ActivityPermissionBinding).switchCamera.setImageResource(R.drawable.un_tick)
                    cameraDenyCount++
                }
            }
        }
    }


    /**
     * Runs each time the screen becomes visible again, including after a return from system
     * settings, so granted groups show a tick and have their deny counter cleared.
     */
    override fun onStart() {
        super.onStart()

        (binding as ActivityPermissionBinding).apply {
            if (hasPermissions(storagePermissions)) {
                (binding as ActivityPermissionBinding).switchPermission.setImageResource(R.drawable.tick)
                storageDenyCount = 0
            }else
                (binding as ActivityPermissionBinding).switchPermission.setImageResource(R.drawable.un_tick)

            if (hasPermissions(notificationPermissions)) {
                (binding as ActivityPermissionBinding).switchNotification.setImageResource(R.drawable.tick)
                notificationDenyCount = 0
            }
            else
                (binding as ActivityPermissionBinding).switchNotification.setImageResource(R.drawable.un_tick)
            if (hasPermissions(cameraPermissions)) {
                (binding as ActivityPermissionBinding).switchCamera.setImageResource(R.drawable.tick)
                cameraDenyCount = 0
            }
            else
                (binding as ActivityPermissionBinding).switchCamera.setImageResource(R.drawable.un_tick)
        }

    }
}
