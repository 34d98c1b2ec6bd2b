/*
 * Shows a no-connection screen while a connectivity receiver watches for network changes; the
 * receiver is registered with code 10 in setupViews and unregistered in onDestroy. createBinding
 * checks that the layout holds the Lottie animation view but keeps only the root, and back closes
 * the whole task.
 */
package com.bralelio.trace.ardraw.convert.photo.ui

import android.content.IntentFilter
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import app.ui.receivers.NetworkChangeReceiver
import com.bralelio.trace.ardraw.convert.photo.R
import d9.NoInternetBinding
import views.ViewFinder
import app.base.ui.BaseBindingActivity

class NoInternetActivity : BaseBindingActivity<NoInternetBinding>() {
    private lateinit var networkReceiver: NetworkChangeReceiver

    override fun createBinding(): NoInternetBinding {
        val view = LayoutInflater.from(this).inflate(R.layout.activity_no_internet, null, false)
        // Only presence is checked here; the animation view itself is not kept in the binding.
        if ((ViewFinder.findChildViewById(R.id.lottieNoInternet, view) as LottieAnimationView?) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.lottieNoInternet))
        }
        return NoInternetBinding(view as ConstraintLayout)
    }

    override fun setupViews() {
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        networkReceiver = NetworkChangeReceiver(this,10)
        registerReceiver(networkReceiver,intentFilter)
    }

    override fun setupData() {

    }

    override fun setupListeners() {

    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(networkReceiver)
    }
}
