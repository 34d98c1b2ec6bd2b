/*
 * Drives the sketching and camera screens under Robolectric with native graphics, so bitmaps are
 * really decoded, filtered and compared pixel by pixel. Most tests start a screen through
 * sketching(), which sets the same three extras the template and gallery screens set. They then
 * wait for an overlay bitmap and check it with assertOverlay against a bitmap the test builds
 * itself from the same source. The camera permission is granted on the shadow application before
 * setup, because the screen checks it while it is being created. The last test feeds the photo the
 * camera screen saved back into a new sketching screen through the intent it started.
 */
package app

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.camera.core.CameraSelector
import androidx.camera.core.TorchState
import app.dialogs.SeekBarDialog
import app.dialogs.VideoTutorialDialog
import app.ui.binding.SeekBarDialogBinding
import app.ui.binding.VideoTutorialDialogBinding
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.ui.CameraActivity
import com.bralelio.trace.ardraw.convert.photo.ui.SketchingActivity
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import filters.SketchFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL

/**
 * Native mode makes bitmaps hold real pixels, which the sameAs comparisons and the SketchFilter
 * output below depend on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawingTest : AppTest() {
    /**
     * Relative path on the test server; tests append it to server.url to fetch the very template
     * the screen loads, and pass it as the detail extra under url_type.
     */
    private val flower = "images/flower/flower_1.png"

    /** The sketching screen started as the template and gallery screens start it. */
    private fun sketching(key: String, detail: String, feature: String, camera: Boolean = true): SketchingActivity {
        // Granting must happen before setup: with camera = false the screen requests the
        // permission and holds off loading, as the permission test shows.
        if (camera) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The keys are literal strings, so they must match what SketchingActivity reads; the
        // camera test checks the same literals on the intent CameraActivity starts.
        val intent = Intent(app, SketchingActivity::class.java).putExtra("intent_key", key)
            .putExtra("intent_key_detail", detail).putExtra("intent_key_type", feature)
        // setup() takes the activity through create, start and resume, so the returned screen has
        // already made its permission check and begun loading.
        return Robolectric.buildActivity(SketchingActivity::class.java, intent).setup().get()
    }

    /**
     * Null until previewView holds a drawable, which is what waitFor polls on; the cast assumes
     * that drawable, once set, is a BitmapDrawable.
     */
    private fun overlay(activity: SketchingActivity): Bitmap? =
        (activity.binding.previewView.drawable as BitmapDrawable?)?.bitmap

    /**
     * Checks the finished overlay: same pixels as expected, full screen width, aspect-kept height,
     * half opacity, loading dialog gone, result view shown and the camera preview streaming.
     */
    private fun assertOverlay(activity: SketchingActivity, expected: Bitmap) {
        waitFor { overlay(activity) != null }
        val width = app.resources.displayMetrics.widthPixels
        assertTrue(overlay(activity)!!.sameAs(expected))
        assertEquals(width, activity.binding.previewView.layoutParams.width)
        // Multiplying before dividing truncates only once: a 40×30 photo on a 320-pixel-wide
        // screen must get height 30 * 320 / 40 = 240.
        assertEquals(expected.height * width / expected.width, activity.binding.previewView.layoutParams.height)
        // 0.5 is the starting opacity; the controls test shows the opacity bar starting at 50 and
        // 80 giving 0.8.
        assertEquals(0.5f, activity.binding.previewView.alpha)
        assertFalse(activity.loadingDialog.isShowing)
        assertEquals(View.VISIBLE, activity.binding.resultView.visibility)
        assertTrue(activity.binding.viewFinder.isStreaming)
    }

    /**
     * Resource id the view's current drawable was created from, used to tell the on and off icons
     * apart.
     */
    private fun resId(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun templateIsSketchedAndLaidHalfTransparentOverTheCamera() {
        // The sketch feature must run the downloaded template through SketchFilter and title the
        // screen sketch_photo.
        val activity = sketching("url_type", flower, SystemUtils.SKETCH_FEATURE)
        assertEquals(app.getString(R.string.sketch_photo), activity.binding.tvTitle.text)
        // Decodes the template from the same server URL the screen uses, so the expected bitmap
        // comes from identical bytes.
        val template = BitmapFactory.decodeStream(URL(server.url + flower).openStream())
        val sketch = SketchFilter().apply(template)
        // Without this check, a filter that returned its input unchanged would let the overlay
        // comparison pass even if the screen skipped filtering.
        assertFalse(sketch.sameAs(template))
        assertOverlay(activity, sketch)
    }

    @Test
    fun galleryPhotoIsTracedOverTheCamera() {
        // White 40×30 photo with a black 20×10 block at x 10–29, y 10–19, so cropping or scaling
        // would change the pixels sameAs compares.
        val photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        for (x in 10 until 30) for (y in 10 until 20) photo.setPixel(x, y, Color.BLACK)
        // PNG is lossless, so the decoded file should match photo pixel for pixel when the screen
        // reads it back from a file URI.
        val file = File(app.cacheDir, "gallery.png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // With the trace feature the overlay must be the photo itself, unfiltered.
        val activity = sketching("uri_type", Uri.fromFile(file).toString(), SystemUtils.TRACE_FEATURE)
        assertOverlay(activity, photo)
    }

    @Test
    fun theCameraIsAskedForAndADenialOrAFailedLoadCloses() {
        // Without the grant the screen must request only CAMERA and not start loading.
        val asked = sketching("url_type", flower, SystemUtils.TRACE_FEATURE, camera = false)
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(asked).lastRequestedPermission.requestedPermissions.toList())
        assertFalse(asked.loadingDialog.isShowing)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The test grants on the shadow and delivers the result itself; the loading dialog must
        // then show while the template loads.
        asked.onRequestPermissionsResult(SystemUtils.CAMERA_PERMISSION_CODE, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(asked.loadingDialog.isShowing)
        waitFor { overlay(asked) != null }
        assertTrue(asked.binding.viewFinder.isStreaming)

        // A denied result must close the screen.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val denied = sketching("url_type", flower, SystemUtils.TRACE_FEATURE, camera = false)
        denied.onRequestPermissionsResult(SystemUtils.CAMERA_PERMISSION_CODE, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(denied.isFinishing)

        // A path that fails to load must also close the screen; the extra idle lets pending work
        // settle before the dialog check.
        val missing = sketching("url_type", "images/flower/none.png", SystemUtils.TRACE_FEATURE)
        waitFor { missing.isFinishing }
        idle(100)
        assertFalse(missing.loadingDialog.isShowing)
    }

    @Test
    fun controlsChangeTheOverlayFlashTutorialAndBack() {
        val activity = sketching("url_type", flower, SystemUtils.TRACE_FEATURE)
        waitFor { overlay(activity) != null }
        val b = activity.binding

        // btnRecord opens the opacity dialog: its bar starts at 50 to match the 0.5 alpha, and the
        // controls row hides while it is open.
        b.btnRecord.performClick()
        val opacity = ShadowDialog.getLatestDialog() as SeekBarDialog
        val bar = (opacity.binding as SeekBarDialogBinding).o
        assertEquals(50, bar.progress)
        assertEquals(View.GONE, b.controlsLayout.visibility)
        // Moving the bar applies at once as progress / 100, so 80 gives alpha 0.8.
        bar.progress = 80
        assertEquals(0.8f, b.previewView.alpha)
        (opacity.binding as SeekBarDialogBinding).n.performClick()
        // The opacity dialog must close and the controls row come back.
        assertFalse(opacity.isShowing)
        assertEquals(View.VISIBLE, b.controlsLayout.visibility)
        // Reopening shows 80, not 50: the chosen opacity carries over between openings.
        b.btnRecord.performClick()
        assertEquals(80, ((ShadowDialog.getLatestDialog() as SeekBarDialog).binding as SeekBarDialogBinding).o.progress)
        ShadowDialog.getLatestDialog().dismiss()

        // Hide and show swap the controls row for a single show button; the hide button goes
        // INVISIBLE rather than GONE, so it keeps its layout space.
        b.hideControlsButton.performClick()
        assertEquals(View.GONE, b.controlsLayout.visibility)
        assertEquals(View.VISIBLE, b.showControlsButton.visibility)
        assertEquals(View.INVISIBLE, b.hideControlsButton.visibility)
        b.showControlsButton.performClick()
        assertEquals(View.VISIBLE, b.controlsLayout.visibility)
        assertEquals(View.GONE, b.showControlsButton.visibility)
        assertEquals(View.VISIBLE, b.hideControlsButton.visibility)

        // Flip mirrors the overlay around the vertical axis; a second click returns it to 0, not
        // 360.
        b.btnFlip.performClick()
        assertEquals(180f, b.previewView.rotationY)
        b.btnFlip.performClick()
        assertEquals(0f, b.previewView.rotationY)

        // The flash control holds the imgFlash icon whose drawable shows the torch state.
        val flashIcon = b.btnFlash.requireViewById<ImageView>(R.id.imgFlash)
        // Each toggle must switch both the torch state the bound camera reports and the icon.
        b.btnFlash.performClick()
        assertEquals(TorchState.ON, activity.camera!!.cameraInfo.torchState.value)
        assertEquals(R.drawable.ic_light_on, resId(flashIcon))
        click(b.btnFlash)
        assertEquals(TorchState.OFF, activity.camera!!.cameraInfo.torchState.value)
        assertEquals(R.drawable.ic_light_off, resId(flashIcon))

        // btnImage opens the trace tutorial, matched by the clip's file-name suffix.
        b.btnImage.performClick()
        val tutorial = ShadowDialog.getLatestDialog() as VideoTutorialDialog
        val player = tutorial.player!!
        assertTrue(player.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith("tutorial_trace.mp4"))
        (tutorial.binding as VideoTutorialDialogBinding).n.performClick()
        // Once the dialog is gone its player must be null as well.
        assertNull(tutorial.player)
        assertFalse(tutorial.isShowing)

        // Captured before back is pressed so the unbinding check below looks at the same preview
        // use case.
        val preview = activity.previewBinding!!
        b.btnBack.performClick()
        // Back must unbind the preview from the camera provider, stop the stream and finish the
        // screen.
        assertFalse(activity.cameraProvider!!.isBound(preview))
        assertFalse(b.viewFinder.isStreaming)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cameraTakesAPhotoAndOpensItForSketching() {
        val intent = Intent(app, CameraActivity::class.java).putExtra("intent_key", "uri_type")
            .putExtra("intent_key_type", SystemUtils.SKETCH_FEATURE)
        // Without the camera permission the camera screen finishes during setup.
        assertTrue(Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get().isFinishing)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
        // Gives the camera binding time to finish before the streaming check.
        idle(100)
        assertTrue(activity.binding.previewView.isStreaming)

        activity.binding.btnFlash.performClick()
        assertEquals(TorchState.ON, activity.camera.cameraInfo.torchState.value)
        // With the torch on, the back camera shows flash_off; switching to the front camera turns
        // the torch icon back to flash_on.
        assertEquals(R.drawable.flash_off, resId(activity.binding.btnFlash))
        activity.binding.btnSwitchCamera.performClick()
        idle(100)
        assertEquals(CameraSelector.LENS_FACING_FRONT, activity.camera.cameraInfo.lensFacing)
        assertEquals(R.drawable.flash_on, resId(activity.binding.btnFlash))
        activity.binding.btnFlash.performClick()
        // On the front camera, flash only toasts switch_check.
        assertEquals(app.getString(R.string.switch_check), ShadowToast.getTextOfLatestToast())
        activity.binding.btnSwitchCamera.performClick()
        idle(100)
        assertEquals(CameraSelector.LENS_FACING_BACK, activity.camera.cameraInfo.lensFacing)

        activity.binding.btnShoot.performClick()
        // The first shoot only requests READ_MEDIA_IMAGES; the click after the grant is the one
        // that saves.
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The saved photo is expected as item 1 under MediaStore images; registering a stream for
        // that URI captures the bytes written there.
        val saved = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")
        val written = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(saved, written)
        click(activity.binding.btnShoot)
        idle(500)
        val photo = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size())
        // The camera screen must pass the saved URI to SketchingActivity with the same three
        // extras the other tests set by hand.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SketchingActivity::class.java.name, next.component!!.className)
        assertEquals("uri_type", next.getStringExtra("intent_key"))
        assertEquals(saved.toString(), next.getStringExtra("intent_key_detail"))
        assertEquals(SystemUtils.SKETCH_FEATURE, next.getStringExtra("intent_key_type"))

        // Serves the captured bytes back for the saved URI so the new sketching screen reads the
        // photo the camera wrote; the sketch feature means the overlay must be that photo
        // filtered.
        shadowOf(app.contentResolver).registerInputStreamSupplier(saved) { ByteArrayInputStream(written.toByteArray()) }
        assertOverlay(Robolectric.buildActivity(SketchingActivity::class.java, next).setup().get(), SketchFilter().apply(photo))
    }
}
