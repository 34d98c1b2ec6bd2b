/*
 * Runs the onboarding pager: it builds a three-slide list, gives the same list to the pager
 * adapter and to the Next button's click handler, and links the dot indicator to the pager.
 * setupViews also loads a native ad, paints the Next label with a vertical gradient, starts a
 * network-monitoring service and registers a connectivity receiver. The receiverRegistered flag
 * ties that registration to the unregister call in onDestroy, so the two stay paired.
 */
package com.bralelio.trace.ardraw.convert.photo.ui

import app.adapter.PageCallback
import android.content.Intent
import android.content.IntentFilter
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.receivers.NetworkChangeReceiver
import com.bralelio.trace.ardraw.convert.photo.R
import com.bralelio.trace.ardraw.convert.photo.model.IntroModel
import com.bralelio.trace.ardraw.convert.photo.utils.NetworkMonitorService
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import views.ViewFinder
import ads.AdController
import androidx.core.content.ContextCompat as ContextColors
import app.adapter.ClickHandler
import app.adapter.IntroAdapter
import app.base.ui.BaseBindingActivity
import v7.ActivityIntroBinding

/**
 * Activity that displays the introduction slides and monitors internet connectivity changes.
 */
class IntroActivity : BaseBindingActivity<ActivityIntroBinding>() {

    /**
     * Guards onDestroy: networkReceiver is lateinit, so unregistering before setupViews assigned
     * it would throw. The flag is cleared after unregistering so the call happens once.
     */
    private var receiverRegistered = false
    private lateinit var networkReceiver: NetworkChangeReceiver
    var isLastPage = false
    override fun createBinding(): ActivityIntroBinding {
        val view = LayoutInflater.from(this).inflate(R.layout.activity_intro, null, false)

        // Fails with the resource name of the first view the layout lacks
        fun <T : View> requireView(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return (ViewFinder.findChildViewById(id, view) as T?)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        requireView<RelativeLayout>(R.id.bottomLayout)
        val dotsIndicator = requireView<DotsIndicator>(R.id.dotsIndicator)
        val root = view as ConstraintLayout
        val nativeContainer = requireView<FrameLayout>(R.id.nativeContainer)
        val tvNext = requireView<TextView>(R.id.tvNext)
        val viewPager = requireView<ViewPager2>(R.id.viewPager)
        return ActivityIntroBinding(root, dotsIndicator, nativeContainer, tvNext, viewPager)
    }

    override fun setupViews() {
        AdController.getInstance().loadNativeAd(this@IntroActivity, getString(R.string.full_intro),  binding.nativeContainer, R.layout.ad_native_small_new)
        // textSize is in pixels, so the gradient spans one text height: with a 48 px size, grad1
        // sits at y 0 and grad2 at y 48, and CLAMP repeats the end colour below that.
        val height = binding.tvNext.textSize
        val colors = intArrayOf(
            ContextColors.getColor(this, R.color.grad1),
            ContextColors.getColor(this,R.color.grad2))
        val linearGradient = LinearGradient(0f, 0f, 0f, height, colors, null, Shader.TileMode.CLAMP)
        binding.tvNext.paint.shader = linearGradient

        startService(Intent(this, NetworkMonitorService::class.java))
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        // The receiver is registered on this activity's context, so it must be unregistered in
        // onDestroy or the activity leaks.
        networkReceiver = NetworkChangeReceiver(this,9)
        receiverRegistered = true
        registerReceiver(networkReceiver,intentFilter)

        // Slide order here is page order, and the same list instance goes to the adapter and to
        // the click handler, so adding a slide changes both.
        val introList = listOf(
            IntroModel(
                R.drawable.slide1,
                getString(R.string.no_more_guesswork),
                getString(R.string.say_goodbye_to_imprecise_traces_with_our_ar_tool_ensuring_n_accurate_tracing_on_the_first_attempt)
            ),
            IntroModel(
                R.drawable.slide2,
                getString(R.string.bring_your_ideas_to_life_with_ai_art),
                getString(R.string.ai_art_generator_create_stunning_digital_art_for_ios_using_advanced_aipowered_image_generation)
            ),
            IntroModel(
                R.drawable.slide3,
                getString(R.string.pencil_and_paper_have_a_new_upgrade),
                getString(R.string.ai_sketch_maker_blend_artificial_intelligence_with_traditional_sketching_to_see_your_ideas_materialize)
            ),
        )
        val adapter = IntroAdapter(this,introList)
        binding.viewPager.adapter = adapter
        // The adapter is set first, so the pager already holds its three pages when the indicator
        // is linked to it.
        binding.dotsIndicator.setViewPager2(binding.viewPager)
        binding.tvNext.setOnClickListener(ClickHandler(3, this, introList))

        binding.viewPager.registerOnPageChangeCallback(PageCallback(this, 2))
    }

    override fun setupData() {

    }

    override fun setupListeners() {

    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The default back handling finishes only this activity; finishAffinity also closes the
        // activities below it in the task, so back from onboarding leaves the app.
        super.onBackPressed()
        finishAffinity()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (receiverRegistered) {
            unregisterReceiver(networkReceiver)
            receiverRegistered = false
        }
    }
}
