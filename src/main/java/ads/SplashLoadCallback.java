/*
 * Handles a failed splash interstitial load so the app still leaves the splash screen. It works
 * with SplashTimeoutTask through the controller's timedOut flag, handler and timeoutTask.
 * Whichever of the two acts first moves on, and the other does nothing further.
 */
package ads;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.bralelio.trace.ardraw.convert.photo.ui.SplashActivity;

import java.util.Calendar;

import app.ui.actions.ActivityNavigationTask;

public final class SplashLoadCallback extends AdCallback {

    public final AdController manager;
    public final SplashActivity activity;
    public final ActivityNavigationTask callback;

    public SplashLoadCallback(AdController adController,
                              SplashActivity splashActivity,
                              ActivityNavigationTask afterSplashTask) {
        this.manager = adController;
        this.activity = splashActivity;
        this.callback = afterSplashTask;
    }

    /**
     * The error may be null; it is only used for logging.
     */
    public void onLoadError(LoadAdError adError) {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        Log.e("Admob",
                "loadSplashInterstitalAds  end time loading error:"
                        + currentTimeMillis
                        + "     time limit:"
                        + this.manager.timedOut);
        // Once the timeout has fired, that task has already shown the ad or moved on, so returning
        // here stops a second proceed.
        if (this.manager.timedOut) {
            return;
        }
        if (callback == null) {
            return;
        }
        // The pending timeout is cancelled so it cannot fire after this callback has moved on.
        Handler tempHandler = this.manager.handler;
        if (tempHandler != null) {
            SplashTimeoutTask timeoutCallback = this.manager.timeoutTask;
            if (timeoutCallback != null) {
                tempHandler.removeCallbacks(timeoutCallback);
            }
        }
        //load fail proceed next step
        if (adError != null) {
            Log.e("Admob","loadSplashInterstitalAds: load fail " + adError.getMessage());
        }

        callback.proceed();
    }


    @Override
    public void onAdClicked() {
    }
}
