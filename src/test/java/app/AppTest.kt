package app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TemplateApiServer
import java.time.Duration

/** What every test needs: the template API stand-in on this machine, a fresh click debounce, and the next screen. */
abstract class AppTest {
    lateinit var server: TemplateApiServer
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtStandIn() {
        server = TemplateApiServer.start()
        SystemUtils.BASE_URL = server.url
        SystemUtils.BASE_URL_1 = server.url
        SystemUtils.lastClickTime = 0
    }

    @After
    fun stopStandIn() = server.stop()

    fun idle(millis: Long = 10_000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper until [condition] holds, for background work on real threads (10 s at most). */
    fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 200) {
            if (condition()) return
            idle(100)
            Thread.sleep(50)
        }
        assertTrue("condition not met in time", condition())
    }

    /** A tap that the app's click debounce lets through. */
    fun click(view: View) {
        SystemUtils.lastClickTime = 0
        assertTrue(view.performClick())
    }

    /** The user's answer to the last permission request, delivered as the system delivers it. */
    fun answerPermissions(activity: Activity, result: Int) {
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).nextStartedActivity // the request is listed among the started screens too
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(*names)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { result }))
    }

    /** The class of the next activity that [activity] started, or null. */
    fun nextStarted(activity: Activity): Class<*>? =
        shadowOf(activity).nextStartedActivity?.component?.className?.let { Class.forName(it) }
}
