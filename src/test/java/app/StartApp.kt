/*
 * Runs the app's cold start under Robolectric and saves a picture of the first screen after the
 * launcher. Both base URLs are pointed at a local template server before the launcher activity is
 * built. The main looper is then advanced in 100 ms steps until the launcher starts another
 * activity. That activity is set up, given one more second, and its decor view is drawn into a
 * PNG. The server is stopped only at the very end, after the screenshot.
 */
package app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.app.Activity
import com.bralelio.trace.ardraw.convert.photo.App
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.TemplateApiServer
import java.io.File
import java.time.Duration

/**
 * The host's part of a start: the template API stand-in, the launcher activity through the real App, the main looper
 * run until the splash has moved on, and a screenshot of the screen reached in target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = TemplateApiServer.start()
        // Set before the launcher is built, so the app's first requests reach the local server.
        SystemUtils.BASE_URL = server.url
        SystemUtils.BASE_URL_1 = server.url
        val app = RuntimeEnvironment.getApplication() as App
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(activityClass(launcher), launcher).setup()
        var next: Intent? = null
        // At most 100 steps of 100 ms, about ten seconds of looper time. If nothing is started,
        // next stays null and the !! below throws.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = shadowOf(app).nextStartedActivity
            if (next != null) break
        }
        val screen = Robolectric.buildActivity(activityClass(next!!), next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val decor = screen.window.decorView
        // The bitmap takes the decor's laid-out size. NATIVE graphics mode is what makes
        // decor.draw produce real pixels.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Started ${screen.javaClass.simpleName}; screenshot: target/start.png")
        server.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(intent: Intent) = Class.forName(intent.component!!.className) as Class<Activity>
}
