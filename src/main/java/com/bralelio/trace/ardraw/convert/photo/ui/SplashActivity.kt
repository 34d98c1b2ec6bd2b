package com.bralelio.trace.ardraw.convert.photo.ui

import android.view.LayoutInflater
import com.bralelio.trace.ardraw.convert.photo.R
import ads.AdCallback
import ads.AdController
import ads.ConsentHost
import app.base.ui.BaseBindingActivity
import app.ui.actions.ActivityNavigationTask
import app.ui.actions.FetchTopicsCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import v7.ActivitySplashBinding

/**
 * The launcher. Starts fetching the template topics, asks for ad consent, then loads the splash
 * interstitial; whatever the ad does, ActivityNavigationTask kind 4 moves on to the language
 * screen (first run) or the intro.
 */
class SplashActivity : BaseBindingActivity<ActivitySplashBinding>() {
    /**
     * Set by ActivityNavigationTask once the next screen is started; until then back is ignored.
     */
    var exitAllowed = false
    private val nextStep by lazy { ActivityNavigationTask(this, 4) }

    override fun createBinding(): ActivitySplashBinding {
        val view = LayoutInflater.from(this).inflate(R.layout.activity_splash, null, false)
        return ActivitySplashBinding(view)
    }

    override fun setupViews() {
        // Not tied to this screen's lifecycle: the splash finishes long before the topics arrive.
        CoroutineScope(Dispatchers.IO).launch {
            FetchTopicsCoroutine().invoke()
        }
    }

    override fun setupListeners() {

    }

    override fun setupData() {
        ConsentHost(this).request(object : AdCallback() {
            override fun proceed() {
                AdController.getInstance().loadSplashInterstitial(
                    this@SplashActivity, getString(R.string.inter), 15000, 3000, nextStep)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        AdController.getInstance().onSplashResumed(this, nextStep)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (exitAllowed) {
            super.onBackPressed()
        }
    }
}
