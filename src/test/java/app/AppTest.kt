package app

import android.app.Activity
import android.os.Looper
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import server.TemplateApiServer
import java.time.Duration

/** What every test needs: the template API stand-in on this machine, a fresh click debounce, and the next screen. */
abstract class AppTest {
    lateinit var server: TemplateApiServer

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

    /** The class of the next activity that [activity] started, or null. */
    fun nextStarted(activity: Activity): Class<*>? =
        shadowOf(activity).nextStartedActivity?.component?.className?.let { Class.forName(it) }
}
