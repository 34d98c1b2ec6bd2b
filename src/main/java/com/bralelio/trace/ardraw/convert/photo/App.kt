/*
 * Starts the app process: onCreate runs initComponents, which creates the LazyHolder's Component
 * once per App instance and then calls setUpApp. setUpApp runs the base onCreate, initializes
 * AdController, and sets fields on the AppOpenManager from d(), including the splash ad unit
 * string. It registers that manager for activity callbacks and process lifecycle events. onCreate
 * then adds SplashActivity's class to the manager's n.
 */
package com.bralelio.trace.ardraw.convert.photo

import ads.AdController
import android.app.Application
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.lvt.ads.util.AppOpenManager
import com.bralelio.trace.ardraw.convert.photo.ui.SplashActivity
import component.Component
import factory.DependencyFactory
import holder.LazyHolder

class App : Application() {
    /**
     * Flips to true on the first call, so later calls skip component creation but still run
     * setUpApp.
     */
    var initialized: Boolean = false
    val lazyComponent: LazyHolder = LazyHolder(DependencyFactory())

    fun initComponents() {
        if (!this.initialized) {
            this.initialized = true
            val holder: LazyHolder = this.lazyComponent
            // Create the component once, guarded by the holder's lock
            if (holder.component == null) {
                synchronized(holder.lock) {
                    // Rechecked under the lock so a thread that waited there does not replace a
                    // component another thread has just set.
                    if (holder.component == null) {
                        holder.component = Component()
                    }
                }
            }
        }
        this.setUpApp()
    }

    fun setUpApp() {
        super.onCreate()
        Log.i(
            "Application", " run debug: " + true
        )
        AdController.getInstance().init(this)
        val manager: AppOpenManager = AppOpenManager.d()
        val adUnitId: String = getString(R.string.ad_unit_id_splash)
        manager.k = true
        manager.m = false
        manager.h = this
        registerActivityLifecycleCallbacks(manager)
        ProcessLifecycleOwner.get().lifecycle.addObserver(manager)
        manager.f = adUnitId
    }

    override fun onCreate() {
        this.initComponents()
        val manager: AppOpenManager = AppOpenManager.d()
        Log.d("AppOpenManager", "disableAppResumeWithActivity: " + SplashActivity::class.java.name)
        manager.n.add(SplashActivity::class.java)
    }
}
