/*
 * Robolectric tests for turning a gallery photo into a sketch. They cover the storage permission
 * path up to the settings dialog, picking a photo that enables Convert, and the result screen that
 * draws, saves, shares and leaves. Native graphics mode makes bitmaps real, so sameAs compares
 * actual pixels. openGlEs2 makes the device report GLES 2.0 before each test. Each permission
 * answer goes through answer, which first checks the request, and then through
 * AppTest.answerPermissions.
 */
package app

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.ui.ConvertActivity
import com.bralelio.trace.ardraw.convert.photo.ui.HomeActivity
import com.bralelio.trace.ardraw.convert.photo.ui.SuccessfullyActivity
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import filters.SketchFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConvertTest : AppTest() {
    /**
     * The only permission the convert screen is expected to request.
     */
    private val storage = Manifest.permission.READ_MEDIA_IMAGES

    /** A picture with a dark square on white, as a file in the gallery. */
    private val photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.WHITE)
        for (x in 10 until 30) for (y in 10 until 20) setPixel(x, y, Color.DKGRAY)
    }
    /**
     * Lazy, so the PNG is written on first use inside a test, not when the test object is built.
     * PNG is lossless, so decoding the file gives back the same pixels.
     */
    private val photoUri by lazy {
        Uri.fromFile(File(app.cacheDir, "picked.png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } })
    }

    @Before
    fun openGlEs2() {
        // reqGlEsVersion keeps the major version in the high 16 bits, so 0x20000 means GLES 2.0.
        val info = ConfigurationInfo().apply { reqGlEsVersion = 0x20000 }
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setDeviceConfigurationInfo(info)
    }

    private fun convert() = Robolectric.buildActivity(ConvertActivity::class.java, Intent(app, ConvertActivity::class.java)).setup().get()

    private fun choose(activity: ConvertActivity) = click(activity.binding.btnChooseImage)

    /** The user's answer to the storage request, delivered as the system delivers it. */
    private fun answer(activity: ConvertActivity, result: Int) {
        // Peeks rather than takes, so the request stays queued for answerPermissions, which
        // consumes it.
        val request = shadowOf(activity).peekNextStartedActivityForResult()
        assertEquals(SystemUtils.STORAGE_PERMISSION_CODE, request.requestCode)
        assertEquals(listOf(storage), request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList())
        answerPermissions(activity, result)
    }

    @Test
    fun twoStorageDenialsLeadToTheSettingsDialog() {
        val activity = convert()
        // Two denials in a row. The third tap then shows the settings dialog instead of starting
        // another request.
        for (i in 1..2) {
            choose(activity)
            answer(activity, PackageManager.PERMISSION_DENIED)
        }
        choose(activity)
        // No permission request is started on that third tap.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.allow_storage), shadowOf(dialog).title)
        // The positive button opens this app's details page in system settings. idle lets the
        // click's posted work run first.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(100)
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    @Test
    fun aPickedPhotoEnablesConvertWhichOpensTheResult() {
        val activity = convert()
        val b = activity.binding
        // Convert starts disabled and is enabled only once a photo is picked.
        assertFalse(b.btnConvert.isEnabled)
        choose(activity)
        answer(activity, PackageManager.PERMISSION_GRANTED)
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals("image/*", pick.intent.type)

        // Delivers the picker's result with the photo's URI, as the gallery would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photoUri))
        assertTrue(b.btnConvert.isEnabled)
        // The picked URI is kept in the static URI_CONVERT, which the result screen reads later.
        assertEquals(photoUri, SystemUtils.URI_CONVERT)
        assertTrue((b.imgPreview.drawable as BitmapDrawable).bitmap.sameAs(photo))
        assertEquals(ContextCompat.getColor(app, R.color.red), (b.viewBackground.background as ColorDrawable).color)
        assertEquals(ContextCompat.getColor(app, R.color.white), b.tvConvert.currentTextColor)
        assertEquals(View.GONE, b.imgIcon.visibility)

        click(b.btnConvert)
        assertEquals(SuccessfullyActivity::class.java, nextStarted(activity))
    }

    @Test
    fun theResultIsASketchOfThePhotoSavedOnceSharedAndLeft() {
        // Setting URI_CONVERT directly lets the result screen open without passing through the
        // convert screen.
        SystemUtils.URI_CONVERT = photoUri
        val activity = Robolectric.buildActivity(SuccessfullyActivity::class.java).setup().get()
        val b = activity.binding
        val sketch = activity.resultBitmap!!
        // The result must equal SketchFilter applied to the same photo, and it must differ from
        // the photo itself.
        assertTrue(sketch.sameAs(SketchFilter().apply(photo)))
        assertFalse(sketch.sameAs(photo))
        assertTrue((b.imgResult.drawable as BitmapDrawable).bitmap.sameAs(sketch))

        val gallery = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val written = ByteArrayOutputStream()
        // The first gallery insert is expected to yield $gallery/1, so the bytes written there are
        // captured here.
        shadowOf(activity.contentResolver).registerOutputStream(Uri.parse("$gallery/1"), written)
        // A plain performClick works because pointAtStandIn reset the click debounce before the
        // test.
        b.btnDownload.performClick()
        val row = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(gallery, row.uri)
        assertEquals("Pictures/AR", row.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        assertEquals("image/png", row.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertTrue(BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size()).sameAs(sketch))
        assertEquals(app.getString(R.string.image_saved_to_gallery_successfully), ShadowToast.getTextOfLatestToast())
        // click resets the debounce, so the "saved already" toast and the single insert come from
        // the screen's own saved state, not from a dropped tap.
        click(b.btnDownload)
        assertEquals(1, shadowOf(activity.contentResolver).insertStatements.size)
        assertEquals(app.getString(R.string.image_saved_already), ShadowToast.getTextOfLatestToast())

        b.btnShare.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share intent travels inside the chooser as EXTRA_INTENT.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        // single() asserts that exactly one URI is shared. Its authority is the app's
        // FileProvider, and it points at the sketch copied to cache/images/shared_image.png.
        val shared = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.single()
        assertEquals(app.packageName + ".fileprovider", shared.authority)
        assertTrue(BitmapFactory.decodeFile(File(app.cacheDir, "images/shared_image.png").path).sameAs(sketch))

        click(b.btnHome)
        assertEquals(HomeActivity::class.java, nextStarted(activity))
        assertTrue(activity.isFinishing)
        // A fresh result screen is built because the first one is already finishing after Home.
        val other = Robolectric.buildActivity(SuccessfullyActivity::class.java).setup().get()
        other.binding.btnBack.performClick()
        assertTrue(other.isFinishing)
    }
}
