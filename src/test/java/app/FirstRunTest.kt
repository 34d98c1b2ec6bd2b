package app

import com.bralelio.trace.ardraw.convert.photo.ui.IntroActivity
import com.bralelio.trace.ardraw.convert.photo.ui.LanguageActivity
import com.bralelio.trace.ardraw.convert.photo.ui.SplashActivity
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirstRunTest : AppTest() {
    /** Starts the splash and returns the screen it moves on to. */
    private fun afterSplash(): Class<*> {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        return Class.forName(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun firstRunShowsLanguagesThenALaterRunShowsTheIntro() {
        assertEquals(LanguageActivity::class.java, afterSplash())

        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        language.binding.btnDoneFirst.performClick()
        assertFalse(SystemUtils.isFirstLang(language))
        assertEquals(IntroActivity::class.java, nextStarted(language))

        assertEquals(IntroActivity::class.java, afterSplash())
    }
}
