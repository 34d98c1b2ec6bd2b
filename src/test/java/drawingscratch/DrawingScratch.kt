package drawingscratch

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.widget.SeekBar
import androidx.camera.view.PreviewView
import app.dialogs.SeekBarDialog
import app.dialogs.VideoTutorialDialog
import com.bralelio.trace.ardraw.convert.photo.ui.*
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import databinding.SketchingBinding
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawingScratch {
    private fun idle(ms: Long = 200) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun photo(): File {
        val app = RuntimeEnvironment.getApplication()
        val b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        b.eraseColor(Color.WHITE)
        for (x in 10 until 30) for (y in 10 until 20) b.setPixel(x, y, Color.BLACK)
        val f = File(app.cacheDir, "p.png"); f.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return f
    }

    @Test
    fun successfully() {
        SystemUtils.URI_CONVERT = Uri.fromFile(photo())
        val a = Robolectric.buildActivity(SuccessfullyActivity::class.java).setup().get()
        val r = a.resultBitmap!!
        println("result ${r.width}x${r.height} px(0,0)=${Integer.toHexString(r.getPixel(0,0))} px(10,10)=${Integer.toHexString(r.getPixel(10,10))} px(15,15)=${Integer.toHexString(r.getPixel(15,15))}")
        a.binding.btnDownload.performClick(); idle()
        a.binding.btnDownload.performClick(); idle()
        a.binding.btnShare.performClick(); idle()
        println("share: " + shadowOf(a).nextStartedActivity)
    }

    @Test
    fun convert() {
        val app = RuntimeEnvironment.getApplication()
        val ci = ConfigurationInfo(); ci.reqGlEsVersion = 0x20000
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setDeviceConfigurationInfo(ci)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val a = Robolectric.buildActivity(ConvertActivity::class.java).setup().get()
        a.binding.btnChooseImage.performClick(); idle()
        println("pick: " + shadowOf(a).nextStartedActivityForResult?.intent)
        val uri = Uri.fromFile(photo())
        shadowOf(a).receiveResult(Intent(Intent.ACTION_PICK), android.app.Activity.RESULT_OK, Intent().setData(uri))
        println("convert enabled ${a.binding.btnConvert.isEnabled}")
        a.binding.btnConvert.performClick(); idle()
        println("next: " + shadowOf(a).nextStartedActivity)
    }

    @Test
    fun camera() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val a = Robolectric.buildActivity(CameraActivity::class.java, Intent().putExtra("intent_key_type", "sketch")).setup().get()
        idle()
        println("streaming ${(a.binding.previewView as PreviewView).isStreaming}")
        a.binding.btnFlash.performClick(); idle()
        println("torch ${a.camera.cameraInfo.torchState.value}")
        a.binding.btnSwitchCamera.performClick(); idle()
        println("lens ${a.lensFacing} torch ${a.camera.cameraInfo.torchState.value}")
        a.binding.btnFlash.performClick(); idle()
        a.takePhoto(); idle()
        println("next: " + shadowOf(a).nextStartedActivity?.extras)
    }

    @Test
    fun sketching() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val intent = Intent().putExtra("intent_key", "uri_type").putExtra("intent_key_detail", Uri.fromFile(photo()).toString()).putExtra("intent_key_type", "sketch")
        val a = Robolectric.buildActivity(SketchingActivity::class.java, intent).setup().get()
        val t = Thread { try { val d = com.bumptech.glide.Glide.with(a).load(Uri.fromFile(photo())).submit().get(); println("glide ok $d") } catch (e: Throwable) { var c: Throwable? = e; while (c != null) { if (c is com.bumptech.glide.load.engine.GlideException) { c.rootCauses.forEach { it.printStackTrace(System.out) } }; c = c.cause } } }
        t.start(); for (i in 0 until 30) { idle(100); Thread.sleep(20) }
        for (i in 0 until 50) { idle(200); Thread.sleep(20) }
        val b = a.binding
        println("overlay w=${b.previewView.layoutParams.width} alpha=${b.previewView.alpha} drawable=${b.previewView.drawable} result=${b.resultView.visibility} finishing=${a.isFinishing}")
        b.btnFlash.performClick(); idle()
        println("torch ${a.binding2!!.cameraInfo.torchState.value}")
        b.btnRecord.performClick(); idle()
        val d = ShadowDialog.getLatestDialog() as SeekBarDialog
        (d.binding as app.ui.binding.SeekBarDialogBinding).o.progress = 80
        println("alpha ${b.previewView.alpha} zoom ${a.zoomLevel} controls ${b.controlsLayout.visibility}")
        (d.binding as app.ui.binding.SeekBarDialogBinding).n.performClick(); idle()
        println("controls ${b.controlsLayout.visibility}")
        b.hideControlsButton.performClick(); println("hidden ${b.controlsLayout.visibility} show ${b.showControlsButton.visibility}")
        b.showControlsButton.performClick(); println("shown ${b.controlsLayout.visibility} show ${b.showControlsButton.visibility}")
        b.btnFlip.performClick(); println("rot ${b.previewView.rotationY}")
        b.btnImage.performClick(); idle()
        val v = ShadowDialog.getLatestDialog() as VideoTutorialDialog
        println("player ${v.player}")
        (v.binding as app.ui.binding.VideoTutorialDialogBinding).n.performClick(); idle()
        println("player after ${v.player} showing ${v.isShowing}")
        b.btnBack.performClick(); idle()
        println("finishing ${a.isFinishing}")
    }

    @Test
    fun sketchingDenied() {
        val intent = Intent().putExtra("intent_key", "url_type").putExtra("intent_key_detail", "x.png").putExtra("intent_key_type", "trace")
        val a = Robolectric.buildActivity(SketchingActivity::class.java, intent).setup().get()
        println("asked " + shadowOf(a).lastRequestedPermission?.requestedPermissions?.toList())
        a.onRequestPermissionsResult(SystemUtils.CAMERA_PERMISSION_CODE, arrayOf(Manifest.permission.CAMERA), intArrayOf(-1))
        println("finishing ${a.isFinishing}")
    }
}
