/*
 * Builds the home screen's view binding by hand, loads its ads and sends each feature button to a
 * numbered navigation action. createBinding inflates the layout and fails fast on any missing
 * view, and setupViews and setupListeners then work through that binding. Back presses are
 * governed by counters stored through SystemUtils: once a rating is recorded back exits, and until
 * then presses alternate between a rating dialog and closing the task. A restart counter limits
 * native ad reloads, while the banner reloads on every restart.
 */
package com.bralelio.trace.ardraw.convert.photo.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils
import com.bralelio.trace.ardraw.convert.photo.utils.SystemUtils.onSingleClick
import views.ViewFinder
import ads.AdController
import app.adapter.ActionRunnable
import app.base.ui.BaseBindingActivity
import v7.ActivityHomeBinding
import app.dialogs.RatingDialog
import app.ui.actions.HomeNavigationAction

class HomeActivity : BaseBindingActivity<ActivityHomeBinding>() {
    /**
     * Counts onRestart calls for the life of this instance, so only the first two restarts reload
     * the native ad.
     */
    var restartCount = 0
    override fun createBinding(): ActivityHomeBinding {
        val view = LayoutInflater.from(this).inflate(R.layout.activity_home, null, false)

        // Fails with the resource name of the first view the layout lacks
        fun <T : View> requireView(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return (ViewFinder.findChildViewById(id, view) as T?)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        // A view fetched without keeping the result, like this container and the image, tvNext and
        // tvWelcome views below, is checked only for presence, so the layout must still contain it
        // even though the binding does not hold it.
        requireView<RelativeLayout>(R.id.adsContainer)
        val btnConvertImage = requireView<ConstraintLayout>(R.id.btnConvertImage)
        val btnFavorite = requireView<ConstraintLayout>(R.id.btnFavorite)
        val btnSettings = requireView<ImageView>(R.id.btnSettings)
        val btnSketch = requireView<ConstraintLayout>(R.id.btnSketch)
        val btnTrace = requireView<ConstraintLayout>(R.id.btnTrace)
        val btnTutorial = requireView<ConstraintLayout>(R.id.btnTutorial)
        val frBanner = requireView<FrameLayout>(R.id.frBanner)
        requireView<ImageView>(R.id.imgConvertImage)
        requireView<ImageView>(R.id.imgSketch)
        requireView<ImageView>(R.id.imgTrace)
        requireView<ImageView>(R.id.imgTutorial)
        // The inflated layout's root must itself be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        val nativeContainer = requireView<FrameLayout>(R.id.nativeContainer)
        val tvConvertImage = requireView<TextView>(R.id.tvConvertImage)
        val tvFavorite = requireView<TextView>(R.id.tvFavorite)
        requireView<TextView>(R.id.tvNext)
        val tvSketch = requireView<TextView>(R.id.tvSketch)
        val tvTrace = requireView<TextView>(R.id.tvTrace)
        val tvTutorial = requireView<TextView>(R.id.tvTutorial)
        requireView<TextView>(R.id.tvWelcome)
        return ActivityHomeBinding(
            root, btnConvertImage, btnFavorite, btnSettings, btnSketch, btnTrace, btnTutorial,
            frBanner, nativeContainer, tvConvertImage, tvFavorite, tvSketch, tvTrace, tvTutorial
        )
    }

    override fun setupViews() {
        AdController.getInstance()
            .preloadAd(this@HomeActivity, getString(R.string.adaptive_banner_home))
        // A TextView whose layout sets marquee ellipsizing scrolls only while it is selected, so
        // these labels are selected up front.
        binding.tvTutorial.isSelected = true
        binding.tvTrace.isSelected = true
        binding.tvConvertImage.isSelected = true
        binding.tvSketch.isSelected = true
        binding.tvFavorite.isSelected = true

        AdController.getInstance().loadNativeAd(
            this@HomeActivity, getString(R.string.full_home), binding.nativeContainer, R.layout.ad_native_small_new)
        AdController.getInstance().loadBanner(
            this@HomeActivity, getString(R.string.home_splash_app_open), binding.frBanner)
    }

    override fun setupData() {

    }

    override fun setupListeners() {
        // Each button passes its own code, 0 to 5, to the same action class; code 6 goes to the
        // rating dialog's cancel button in onBackPressed.
        binding.btnTutorial.onSingleClick(HomeNavigationAction(this@HomeActivity, 0))
        binding.btnSettings.onSingleClick(HomeNavigationAction(this@HomeActivity, 1))
        binding.btnTrace.onSingleClick(HomeNavigationAction(this@HomeActivity, 2))
        binding.btnSketch.onSingleClick(HomeNavigationAction(this@HomeActivity, 3))
        binding.btnConvertImage.onSingleClick(HomeNavigationAction(this@HomeActivity, 4))
        binding.btnFavorite.onSingleClick(HomeNavigationAction(this@HomeActivity, 5))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The count is bumped before the parity check reads it, so presses alternate: if the
        // stored value reads back, 0 becomes 1 (odd) and shows the dialog, and the next press
        // makes 2 (even) and closes the task.
        SystemUtils.setCountBack(this, SystemUtils.isCountBack(this) + 1)
        // Once a rating is recorded the dialog is skipped and back leaves the whole task.
        if (SystemUtils.isRate(this)) {
            super.onBackPressed()
            finishAffinity()
        } else if (SystemUtils.isCountBack(this) % 2 == 1) {
            // Inside run the receiver is the dialog, so binding here resolves to the dialog's own
            // buttons rather than the activity's; the locale is applied before show.
            RatingDialog(this).run {
                SystemUtils.setLocale(this@HomeActivity)
                show()
                binding.btnVote.onSingleClick(ActionRunnable(2, this, this@HomeActivity))
                binding.btnCancal.onSingleClick(HomeNavigationAction(this@HomeActivity, 6))
            }
        } else {

            finishAffinity()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Because the increment comes first, restarts 1 and 2 reload the native ad; on the third,
        // 3 < 3 fails and only the banner reloads.
        if (++restartCount < 3) {
            AdController.getInstance().loadNativeAd(
                this@HomeActivity, getString(R.string.full_home), binding.nativeContainer, R.layout.ad_native_small_new)
        }
        AdController.getInstance().loadBanner(
            this@HomeActivity, getString(R.string.home_splash_app_open), binding.frBanner)
    }

    override fun onStart() {
        super.onStart()
        // Cleared every time this screen becomes visible, so the shared flag cannot stay true
        // after returning here.
        SystemUtils.FAVORITE_TEMPLATE = false
    }



    companion object {
        @JvmField
        val defaultCount: Int = 0
    }
}
