/*
 * Checks the home, settings, tutorial and main screens under Robolectric by clicking views and
 * reading the intents, dialogs, toasts and stored flags that follow. Stored SystemUtils values
 * link the steps. The back-press count decides whether home shows the rating dialog, and the rated
 * flag both hides the settings rate row and skips that dialog. Language and tutorial tests build
 * each next screen from the intent the previous one started, so it loads in the stored language,
 * as its translated labels confirm.
 */
package app

import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.adapter.LanguageAdapter
import app.dialogs.RatingDialog
import app.dialogs.VideoTutorialDialog
import app.ui.binding.VideoTutorialDialogBinding
import com.bralelio.trace.ardraw.convert.photo.MainActivity
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.ui.ConvertActivity
import com.bralelio.trace.ardraw.convert.photo.ui.FavoriteActivity
import com.bralelio.trace.ardraw.convert.photo.ui.HomeActivity
import com.bralelio.trace.ardraw.convert.photo.ui.LanguageActivity
import com.bralelio.trace.ardraw.convert.photo.ui.SettingsActivity
import com.bralelio.trace.ardraw.convert.photo.ui.SketchTraceActivity
import com.bralelio.trace.ardraw.convert.photo.ui.TutorialActivity
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /**
     * Opens the rating dialog from the settings rate row and returns it as the latest shown
     * dialog.
     */
    private fun openRating(settings: SettingsActivity): RatingDialog {
        click(settings.binding.btnRate)
        return ShadowDialog.getLatestDialog() as RatingDialog
    }

    @Test
    fun homeButtonsOpenTheirScreens() {
        val home = home()
        val b = home.binding
        // Button-to-screen pairs; trace and sketch both open SketchTraceActivity and differ only
        // in the INTENT_KEY extra.
        val expected = listOf(
            b.btnTutorial to TutorialActivity::class.java, b.btnSettings to SettingsActivity::class.java,
            b.btnTrace to SketchTraceActivity::class.java, b.btnSketch to SketchTraceActivity::class.java,
            b.btnConvertImage to ConvertActivity::class.java, b.btnFavorite to FavoriteActivity::class.java)
        val features = mutableListOf<String?>()
        for ((button, screen) in expected) {
            click(button)
            val next = shadowOf(home).nextStartedActivity
            assertEquals(screen.name, next.component!!.className)
            if (screen == SketchTraceActivity::class.java) features += next.getStringExtra(SystemUtils.INTENT_KEY)
        }
        // Trace comes before sketch because btnTrace is clicked first.
        assertEquals(listOf(SystemUtils.TRACE_FEATURE, SystemUtils.SKETCH_FEATURE), features)
    }

    @Test
    fun homeBackShowsRatingOnOddCountClosesOnEvenAndAlwaysOnceRated() {
        val first = home()
        // The first back press is odd, so the rating dialog shows and home stays open until cancel
        // finishes it.
        first.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as RatingDialog
        assertTrue(dialog.isShowing)
        assertFalse(first.isFinishing)
        click(dialog.binding.btnCancal)
        assertTrue(first.isFinishing)

        val second = home()
        // The count persists across instances: this press makes it 2, even, so home finishes with
        // no new dialog and the shown dialogs stay at one.
        second.onBackPressed()
        assertEquals(2, SystemUtils.isCountBack(second))
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertTrue(second.isFinishing)

        // Once rated, back finishes without a dialog; this third press is odd, so only the rated
        // flag keeps the dialog away.
        SystemUtils.setRate(app, true)
        val rated = home()
        rated.onBackPressed()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertTrue(rated.isFinishing)
    }

    @Test
    fun settingsLanguageRowChangesTheLanguageAndRestartsHomeInIt() {
        // With the first-language flag cleared, the picker must open in settings mode: back shown,
        // first-run done hidden.
        SystemUtils.setFirstLang(app, false)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        click(settings.binding.btnLang)
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, intent.component!!.className)

        val language = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        idle(100)
        assertEquals(View.VISIBLE, language.binding.btnBack.visibility)
        assertEquals(View.GONE, language.binding.btnDoneFirst.visibility)
        // Finds Spanish by its code, not by its position, so the test doesn't depend on the list
        // order.
        val spanish = (language.binding.rvLanguage.adapter as LanguageAdapter).languageModels.indexOfFirst { it.code == "es" }
        language.binding.rvLanguage.findViewHolderForAdapterPosition(spanish)!!.itemView.performClick()
        // btnChangeSetting must store es, finish the picker and start home.
        click(language.binding.btnChangeSetting)
        assertEquals("es", SystemUtils.getPreLanguage(language))
        assertTrue(language.isFinishing)
        val next = shadowOf(language).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // Home built from that intent must load Spanish resources, as the trace label shows.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        assertEquals("es", home.resources.configuration.locales[0].language)
        assertEquals("Calcar foto", home.binding.tvTrace.text.toString())
    }

    @Test
    fun settingsRateRowPromptsWithoutStarsAndAsksPlayForAReviewWithThem() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The rate row shows until the rated flag is set.
        assertEquals(View.VISIBLE, settings.binding.btnRate.visibility)
        val dialog = openRating(settings)

        // Zero stars must only toast please_select_star and keep the dialog open.
        dialog.binding.ratingBar.rating = 0f
        click(dialog.binding.btnVote)
        assertEquals(settings.getString(R.string.please_select_star), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // With stars, the vote's review request is logged under ReviewError in the test
        // environment. The screen must still mark itself rated, hide the row, thank the user and
        // close the dialog.
        dialog.binding.ratingBar.rating = 4f
        click(dialog.binding.btnVote)
        idle(100)
        assertTrue(ShadowLog.getLogsForTag("ReviewError").isNotEmpty())
        assertTrue(SystemUtils.isRate(settings))
        assertEquals(View.GONE, settings.binding.btnRate.visibility)
        assertEquals(settings.getString(R.string.thanks_for_rating), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)

        // A new settings screen reads the stored flag and keeps the row hidden.
        val again = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals(View.GONE, again.binding.btnRate.visibility)
    }

    @Test
    fun ratingStarsSetTheSelectionAndItsResult() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val dialog = openRating(settings)
        // The dialog starts at 5. Each rating must set selectedRating and pick a string by star
        // count: 0 gives rate_title, 2 gives rate_low_title, 5 gives rate_high_title.
        assertEquals(5, dialog.selectedRating)
        for ((stars, title) in listOf(0 to R.string.rate_title, 2 to R.string.rate_low_title, 5 to R.string.rate_high_title)) {
            dialog.binding.ratingBar.rating = stars.toFloat()
            assertEquals(stars, dialog.selectedRating)
            assertEquals(settings.getString(title), dialog.binding.r.text.toString())
        }
        assertEquals(R.drawable.img_rate, shadowOf(dialog.binding.p.drawable).createdFromResId)
        click(dialog.binding.btnCancal)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun settingsPolicyAndShareRowsOpenThePageAndTheChooser() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        click(settings.binding.btnPolicy)
        val policy = shadowOf(settings).nextStartedActivity
        // The policy row must open an https page with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https", policy.data!!.scheme)

        click(settings.binding.btnShare)
        val chooser = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share row wraps an ACTION_SEND of the store link for this package inside a chooser.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("http://play.google.com/store/apps/details?id=" + settings.packageName, share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun tutorialFromHomeShowsItsTitlePlaysEachClipAndBackCloses() {
        val home = home()
        click(home.binding.btnTutorial)
        // The tutorial is built from the intent home started.
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals(tutorial.getString(R.string.tutorial), tutorial.binding.txtTitle.text.toString())
        // Each button must open a video dialog whose current media item's URI ends in that
        // button's clip name.
        for ((button, clip) in listOf(tutorial.binding.btnSketch to "tutorial_sketch.mp4", tutorial.binding.btnTrace to "tutorial_trace.mp4")) {
            click(button)
            val dialog = ShadowDialog.getLatestDialog() as VideoTutorialDialog
            assertTrue(dialog.isShowing)
            assertTrue(dialog.player!!.currentMediaItem!!.localConfiguration!!.uri.toString().endsWith(clip))
            (dialog.binding as VideoTutorialDialogBinding).n.performClick()
        }
        // Back must finish the tutorial.
        tutorial.binding.btnBack.performClick()
        assertTrue(tutorial.isFinishing)
    }

    @Test
    fun mainActivityIsDeclaredAndPadsItsEdgeToEdgeContainerByTheBars() {
        // getActivityInfo throws NameNotFoundException for an undeclared activity, so this call
        // alone checks the manifest entry.
        app.packageManager.getActivityInfo(ComponentName(app, MainActivity::class.java), 0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The window draws behind the system bars, so the container has to pad itself.
        assertFalse(main.window.decorFitsSystemWindows())
        val container = main.findViewById<View>(R.id.frame_container)!!
        // Dispatches system bar insets of 24 top and 48 bottom, which the container must turn into
        // matching padding.
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build()
        ViewCompat.dispatchApplyWindowInsets(container, insets)
        assertEquals(24, container.paddingTop)
        assertEquals(48, container.paddingBottom)
    }
}
