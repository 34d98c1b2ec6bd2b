/*
 * Robolectric tests for the ad flow. They cover how banner and native slots react to failed loads,
 * how a native ad is revealed in its container, and how a ready interstitial is shown before
 * navigation and released after dismissal. They also cover how the splash continues exactly once
 * and how the app-open manager treats the splash. Each test inherits the local template server and
 * click reset from AppTest. noAdReady clears the static ad state and the favourites first, so one
 * test's interstitial cannot leak into the next.
 */
package app

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import ads.AdCallback
import ads.AdController
import ads.AdUtils
import ads.NativeAdRevealListener
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.adapter.ShimmerCardHolder
import app.dialogs.SheetDialog
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.model.TemplateModel
import com.bralelio.trace.ardraw.convert.photo.ui.FavoriteActivity
import com.bralelio.trace.ardraw.convert.photo.ui.LanguageActivity
import com.bralelio.trace.ardraw.convert.photo.ui.SketchingActivity
import com.bralelio.trace.ardraw.convert.photo.ui.SplashActivity
import com.bralelio.trace.ardraw.convert.photo.ui.TemplateActivity
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import app.ui.actions.ActivityNavigationTask
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.lvt.ads.util.AppOpenManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdsTest : AppTest() {
    /** An interstitial that is ready to show; it records where it was shown. */
    private class ReadyAd : InterstitialAd() {
        val shownOn = ArrayList<Activity>()
        /**
         * Keeps the FullScreenContentCallback the app installs, so the test can fire the shown and
         * dismissed events by hand.
         */
        var callback: FullScreenContentCallback? = null
        override fun getAdUnitId() = "ready-unit"
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback) { this.callback = callback }
        override fun setOnPaidEventListener(listener: OnPaidEventListener) {}
        /**
         * Only records the activity, so shownOn.size counts how many times the app asked to show
         * this ad.
         */
        override fun show(activity: Activity) { shownOn.add(activity) }
    }

    @Before
    fun noAdReady() {
        // currentAd and showing are static and outlive a single test, so they are reset before
        // each test.
        AdUtils.currentAd = null
        AdUtils.showing = false
        SystemUtils.listFavoriteTemplate = ArrayList()
    }

    @Test
    fun failedBannerIsHiddenAndFailedNativeIsEmptied() {
        // The detail extra is what TemplateActivity is opened with. setup runs create, start and
        // resume, and the test expects the banner's failed load to have settled by then.
        val screen = Robolectric.buildActivity(TemplateActivity::class.java,
            Intent(app, TemplateActivity::class.java).putExtra("intent_key_detail", "flower")).setup().get()
        val banner = screen.binding.bannerContainer
        // single() also asserts that the banner holds exactly one shimmer child.
        val shimmer = (0 until banner.childCount).map { banner.getChildAt(it) }.filterIsInstance<ShimmerFrameLayout>().single()
        assertEquals(View.GONE, banner.visibility)
        assertEquals(View.GONE, shimmer.visibility)
        // The shimmer must be stopped as well as hidden, not just made GONE while still animating.
        assertFalse(shimmer.isShimmerStarted)

        val native = screen.binding.nativeAdContainer
        // A dummy child proves the slot is not empty before the native load.
        native.addView(View(screen))
        AdController.getInstance().showNativeBanner(screen, "unit", native)
        // The old child stays until the load fails. After 100 ms of idling the failure has arrived
        // and the container is emptied.
        assertEquals(1, native.childCount)
        idle(100)
        assertEquals(0, native.childCount)
    }

    @Test
    fun nativeAdRevealSwapsTheOldViewOutAndShowsTheAdAgainOnALaterClick() {
        val screen = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        val container = FrameLayout(screen).apply { addView(View(screen)) }
        val adView = NativeAdView(screen)
        // Supplies a fixed headline, body and call to action. The paid-event hook is overridden to
        // do nothing.
        val ad = object : NativeAd() {
            override fun getHeadline() = "headline"
            override fun getBody() = "body"
            override fun getCallToAction() = "open"
            override fun setOnPaidEventListener(listener: OnPaidEventListener) {}
        }
        val reveal = NativeAdRevealListener(AdController.getInstance(), container, adView, ad)
        // The second round checks that a later click still leaves adView as the only child, fully
        // opaque and bound to ad, rather than stacking a copy or leaving it faded.
        repeat(2) {
            reveal.onClick(container)
            idle(1000)
            assertEquals(listOf<View>(adView), (0 until container.childCount).map { container.getChildAt(it) })
            assertEquals(1f, adView.alpha)
            assertSame(ad, adView.nativeAd)
        }
    }

    @Test
    fun showAdShowsAReadyAdOnceKeepsItUntilDismissedAndContinuesOnceOrAtOnceWithout() {
        // Saving one favourite gives the favourites list a holder at position 0 to tap.
        SystemUtils.saveTemplateList(app, arrayListOf(TemplateModel("images/flower/flower_1.png", true)))
        val screen = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        val ad = ReadyAd()
        AdUtils.currentAd = ad
        idle(100)
        (screen.binding.recyclerView.findViewHolderForAdapterPosition(0) as ShimmerCardHolder).binding.image.performClick()
        val sheet = ShadowDialog.getLatestDialog() as SheetDialog
        click(sheet.binding.btnTrace)
        assertEquals(listOf(screen), ad.shownOn)
        // Exactly one screen is started, SketchingActivity, because the following
        // nextStartedActivity is null.
        assertEquals(SketchingActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertNull(shadowOf(screen).nextStartedActivity)
        val loadingAd = AdController.getInstance().dialog
        assertTrue(loadingAd.isShowing)

        var continued = 0
        // The ad is still up, so a second showAd continues at once without showing it again.
        // continued becomes 1 and shownOn stays at 1.
        AdController.getInstance().showAd(screen, object : AdCallback() { override fun proceed() { continued++ } })
        assertEquals(1, continued)
        assertEquals(1, ad.shownOn.size)

        ad.callback!!.onAdShowedFullScreenContent()
        assertSame(ad, AdUtils.currentAd)
        // Dismissal hides the loading dialog, clears showing and currentAd, and sets the manager's
        // l field to true.
        ad.callback!!.onAdDismissedFullScreenContent()
        assertFalse(loadingAd.isShowing)
        assertFalse(AdUtils.showing)
        assertNull(AdUtils.currentAd)
        assertTrue(AppOpenManager.d().l)
        idle(100)
        // With no ad left, showAd proceeds straight away: continued reaches 2 and shownOn is still
        // 1.
        AdController.getInstance().showAd(screen, object : AdCallback() { override fun proceed() { continued++ } })
        assertEquals(2, continued)
        assertEquals(1, ad.shownOn.size)
    }

    @Test
    fun splashContinuesOnceWhetherTheFailureOrTheTimeoutComesFirst() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(100)
        // The next screen is LanguageActivity within 100 ms. Twenty more seconds start nothing, so
        // a later timeout does not navigate a second time.
        assertEquals(LanguageActivity::class.java, nextStarted(splash))
        idle(20_000)
        assertNull(nextStarted(splash))

        // A second load started by hand with a navigation task still yields exactly one started
        // screen after 20 s.
        AdController.getInstance().loadSplashInterstitial(splash, "unit", 0, 3000, ActivityNavigationTask(splash, 4))
        idle(20_000)
        assertEquals(LanguageActivity::class.java, nextStarted(splash))
        assertNull(nextStarted(splash))
    }

    @Test
    fun appRegistersTheAppOpenManagerForBothLifecyclesAndKeepsTheSplashOut() {
        val manager = AppOpenManager.d()
        assertSame(app, manager.h)
        assertTrue(manager.k)
        assertEquals(app.getString(R.string.ad_unit_id_splash), manager.f)
        // Under Robolectric the process lifecycle is a LifecycleRegistry, so the test can drive
        // process stop and start directly.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry

        // The same stop/start cycle leaves l true while the splash is the current activity. It
        // turns l false once the favourites screen is current.
        manager.l = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertSame(splash, manager.currentActivity)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertTrue(manager.l)

        val favourites = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        assertSame(favourites, manager.currentActivity)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertFalse(manager.l)
    }
}
