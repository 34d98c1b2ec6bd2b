/*
 * Walks a first launch under Robolectric. The splash routes to the language picker or the intro,
 * and the picker stores the chosen language and opens the intro in it. The intro's three slides
 * lead to the permission screen or home, and the network monitor opens and closes the no-internet
 * screen. Stored flags read through SystemUtils carry state from step to step, so the order of
 * steps inside each test matters: finishing the picker, for example, changes where the next splash
 * goes.
 */
package app

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings
import android.view.ViewGroup
import android.widget.ImageView
import app.adapter.LanguageAdapter
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.ui.HomeActivity
import com.bralelio.trace.ardraw.convert.photo.ui.IntroActivity
import com.bralelio.trace.ardraw.convert.photo.ui.LanguageActivity
import com.bralelio.trace.ardraw.convert.photo.ui.NoInternetActivity
import com.bralelio.trace.ardraw.convert.photo.ui.PermissionActivity
import com.bralelio.trace.ardraw.convert.photo.ui.SplashActivity
import com.bralelio.trace.ardraw.convert.photo.utils.NetworkMonitorService
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FirstRunTest : AppTest() {
    /** Starts the splash and returns the screen it moves on to. */
    private fun afterSplash(): Class<*> {
        // Only the route matters, so the splash is discarded; idle runs pending work before the
        // started intent is read from the application shadow.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle()
        return Class.forName(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun firstRunShowsLanguagesThenALaterRunShowsTheIntro() {
        // A fresh run must route the splash to the language picker.
        assertEquals(LanguageActivity::class.java, afterSplash())

        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // Done on the first-run picker must clear the first-language flag, so the next splash
        // skips straight to the intro.
        language.binding.btnDoneFirst.performClick()
        assertFalse(SystemUtils.isFirstLang(language))
        assertEquals(IntroActivity::class.java, nextStarted(language))

        assertEquals(IntroActivity::class.java, afterSplash())
    }

    @Test
    @Config(qualifiers = "de")
    fun firstRunLanguageListsSevenDeviceFirstMarksTheTappedOneAndOpensTheIntroInIt() {
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        idle(100)
        val adapter = language.binding.rvLanguage.adapter as LanguageAdapter
        // Seven codes with the device language moved to the front; in this order position 4 is fr.
        assertEquals(listOf("de", "en", "hi", "es", "fr", "pt", "in"), adapter.languageModels.map { it.code })
        assertEquals(listOf("de"), adapter.languageModels.filter { it.activate }.map { it.code })

        // A view holder exists only for laid-out rows, which is why the list is given time to lay
        // out above.
        language.binding.rvLanguage.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        assertEquals(listOf("fr"), adapter.languageModels.filter { it.activate }.map { it.code })
        // Tapping a row must move the single active mark and update selectedLanguage.
        assertEquals("fr", language.selectedLanguage)

        click(language.binding.btnDoneFirst)
        // Done must store fr and clear the first-run flag.
        assertEquals("fr", SystemUtils.getPreLanguage(language))
        assertFalse(SystemUtils.isFirstLang(language))
        val next = shadowOf(language).nextStartedActivity
        // Building the intro from the started intent lets it load in the stored language; the
        // French next label shows those resources are in effect.
        val intro = Robolectric.buildActivity(IntroActivity::class.java, next).setup().get()
        assertEquals("fr", intro.resources.configuration.locales[0].language)
        assertEquals("Suivant", intro.binding.tvNext.text.toString())
    }

    @Test
    fun introNextWalksThreeSlidesThenOpensPermissionsOnFirstRunElseHome() {
        // The same flow runs twice: first with the first-permission flag as a fresh run leaves it,
        // which leads to PermissionActivity. The loop then sets the flag to false at its end, so
        // the second pass leads to HomeActivity.
        for (expected in listOf(PermissionActivity::class.java, HomeActivity::class.java)) {
            val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
            val pager = intro.binding.viewPager
            assertEquals(3, pager.adapter!!.itemCount)
            idle(100)
            // The dots are children of the indicator's first child, one per slide.
            assertEquals(3, (intro.binding.dotsIndicator.getChildAt(0) as ViewGroup).childCount)
            // Two clicks move from slide 0 to slide 2, the last page.
            intro.binding.tvNext.performClick()
            intro.binding.tvNext.performClick()
            idle(100)
            assertEquals(2, pager.currentItem)
            assertTrue(intro.isLastPage)
            // A third click on the last page leaves the intro and finishes it.
            intro.binding.tvNext.performClick()
            assertEquals(expected, nextStarted(intro))
            assertTrue(intro.isFinishing)
            SystemUtils.setFirstPermission(intro, false)
        }
    }

    @Test
    fun permissionRowsTickGrantsOfferSettingsAfterTwoDenialsAndContinueGoesHome() {
        // Camera is granted before launch, so its row starts ticked while storage starts unticked.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val screen = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        val b = screen.binding
        assertEquals(R.drawable.tick, icon(b.switchCamera))
        assertEquals(R.drawable.un_tick, icon(b.switchPermission))

        click(b.switchPermission)
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(SystemUtils.STORAGE_PERMISSION_CODE, request.requestCode)
        assertArrayEquals(screen.storagePermissions, request.requestedPermissions)
        // The grant is made on the shadow before the result is delivered; the row must then tick
        // and a toast confirm it.
        shadowOf(app).grantPermissions(*screen.storagePermissions)
        answerPermissions(screen, PackageManager.PERMISSION_GRANTED)
        assertEquals(R.drawable.tick, icon(b.switchPermission))
        assertEquals(screen.getString(R.string.storage_permission_granted), ShadowToast.getTextOfLatestToast())

        // Two denials in a row must show no dialog.
        repeat(2) {
            click(b.switchNotification)
            assertEquals(SystemUtils.NOTIFICATION_PERMISSION_CODE, shadowOf(screen).lastRequestedPermission.requestCode)
            answerPermissions(screen, PackageManager.PERMISSION_DENIED)
            assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        }
        // The third tap must show a dialog offering settings.
        click(b.switchNotification)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // Clears earlier intents so the next one read is the one the dialog starts.
        shadowOf(screen).clearNextStartedActivities()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(100)
        val settings = shadowOf(screen).nextStartedActivity
        // The positive button must open this package's details page in system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + screen.packageName, settings.dataString)

        // Continue must go home and clear the first-permission flag.
        click(b.txtContinue)
        idle(100)
        assertEquals(HomeActivity::class.java, nextStarted(screen))
        assertFalse(SystemUtils.isFirstPermission(screen))
    }

    @Test
    fun losingTheNetworkDuringTheIntroOpensNoInternetAndGettingItBackClosesIt() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        // The intro must start NetworkMonitorService; the test then runs that service itself from
        // the recorded intent.
        val started = shadowOf(app).nextStartedService
        assertEquals(NetworkMonitorService::class.java.name, started.component!!.className)
        Robolectric.buildService(NetworkMonitorService::class.java, started).create().startCommand(0, 1)
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))

        // No active network plus the connectivity broadcast must open the no-internet screen over
        // the intro.
        connectivity.setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle(100)
        assertEquals(NoInternetActivity::class.java, nextStarted(intro))
        // The service must register exactly one network callback, and onLost through it must open
        // the no-internet screen as well.
        assertEquals(1, connectivity.networkCallbacks.size)
        connectivity.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        assertEquals(NoInternetActivity::class.java, nextStarted(intro))

        val noInternet = Robolectric.buildActivity(NoInternetActivity::class.java).setup().get()
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle(100)
        // The broadcast alone doesn't finish the no-internet screen while still offline.
        assertFalse(noInternet.isFinishing)
        // A connected Wi-Fi network plus another broadcast must finish it and leave the intro
        // running.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle(100)
        assertTrue(noInternet.isFinishing)
        assertFalse(intro.isFinishing)
    }
}
