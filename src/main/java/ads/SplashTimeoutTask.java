/*
 * Runnable posted by the splash ad flow, whose kind picks the action. Kind 0 is the load timeout:
 * it sets timedOut, then shows the loaded ad or moves on. Kind 1 retries showing if an ad is
 * loaded and none is showing. Any other kind shows a loaded ad, or else sets the controller's
 * showWhenLoaded flag.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bralelio.trace.ardraw.convert.photo.ui.SplashActivity;

import app.ui.actions.ActivityNavigationTask;

public final class SplashTimeoutTask implements Runnable {

    public final int kind;
    public final AdController manager;
    public final SplashActivity activity;
    public final ActivityNavigationTask callback;

    public SplashTimeoutTask(AdController adController,
                             SplashActivity splashActivity,
                             ActivityNavigationTask afterSplashTask,
                             int kind) {
        this.kind = kind;
        this.manager = adController;
        this.activity = splashActivity;
        this.callback = afterSplashTask;

    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Log.e("Admob", "loadSplashInterstitalAds: on timeout");
                // timedOut is set first, so a load error that arrives later returns without
                // proceeding again.
                manager.timedOut = true;
                InterstitialAd interstitialAd = manager.interstitialAd;
                if (interstitialAd != null) {
                    Log.i("Admob", "loadSplashInterstitalAds:show ad on timeout ");
                    AdController.showSplashAd(manager, activity, callback);
                } else {
                    //load fail proceed next step
                    if (callback != null) {
                        callback.proceed();
                        // showing is cleared only after moving on, and only when a callback
                        // exists.
                        manager.showing = false;
                    }
                }
                return;
            case 1:
                if(manager.interstitialAd != null && !manager.showing) {
                    Log.i("Admob", "show ad splash when show fail in background");
                    // This retry goes through the controller singleton rather than the manager
                    // field.
                    AdController.showSplashAd(AdController.getInstance(), activity, callback);
                }
                return;
        }
        // Kinds other than 0 and 1 end up here.
        InterstitialAd interstitialAd = manager.interstitialAd;
        if (interstitialAd != null ) {
            Log.d("Admob","loadSplashInterAds:show ad on delay ");
            AdController.showSplashAd(manager, activity, callback);
        } else {
            Log.d("Admob","loadSplashInterAds: delay validate");
            // With no ad loaded yet, this path only records the flag on the controller and does
            // not proceed.
            manager.showWhenLoaded = true;
        }
    }
}
