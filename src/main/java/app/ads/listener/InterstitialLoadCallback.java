/*
 * Receives the result of an interstitial load and passes it on, in one of two modes fixed by the
 * constructor. Mode 0 serves a custom mediation event. It reports the outcome to the
 * CustomEventInterstitialListener and stores the ad on the owning inter object. It also attaches a
 * mode-0 FullScreenAdCallback that later reads this object's listener for show events. Mode 1
 * serves the splash screen: it reports failures to the SplashLoadCallback and, on success, stores
 * the ad through AdController and may show it, unless the splash has already timed out.
 */
package app.ads.listener;

import android.util.Log;

import com.admob.inter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.bralelio.trace.ardraw.convert.photo.ui.SplashActivity;

import java.util.Calendar;

import ads.AdController;
import ads.InterstitialPaidListener;
import ads.SplashLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int mode;
    /**
     * Holds a CustomEventInterstitialListener in mode 0 or a SplashLoadCallback in mode 1; the
     * casts in each method depend on this pairing.
     */
    public final Object listener;

    public final Object owner;

    public InterstitialLoadCallback(inter owner, CustomEventInterstitialListener listener) {
        this.mode = 0;
        this.owner = owner;
        this.listener = listener;
    }

    public InterstitialLoadCallback(SplashLoadCallback splashCallback, SplashActivity activity) {
        this.mode = 1;
        this.listener = splashCallback;
        this.owner = activity;
    }
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.mode) {
            case 0:
                CustomEventInterstitialListener listener = (CustomEventInterstitialListener) this.listener;
                if (listener != null) {
                    listener.onAdFailedToLoad(error);
                    break;
                }
                break;
            default:
                Log.i("Admob", error.getMessage());
                ((SplashLoadCallback) this.listener).onLoadError(error);
                break;
        }
    }


    @Override
    public final void onAdLoaded(Object obj) {
        switch (this.mode) {
            case 0:
                InterstitialAd ad = (InterstitialAd) obj;
                CustomEventInterstitialListener listener = (CustomEventInterstitialListener) this.listener;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                inter mobInterstitial = (inter) this.owner;
                mobInterstitial.getClass();
                mobInterstitial.interstitialAd = ad;
                // Passing this rather than the listener lets FullScreenAdCallback look up the
                // listener through this object when each event fires.
                ad.setFullScreenContentCallback(new FullScreenAdCallback(this, 0));
                break;
            default:
                InterstitialAd ad2 = (InterstitialAd) obj;
                SplashLoadCallback splashCallback = (SplashLoadCallback) this.listener;
                // The timestamp is used only in the log line below.
                long timeInMillis = Calendar.getInstance().getTimeInMillis();

                AdController manager = splashCallback.manager;
                Log.e("Admob", "loadSplashInterstitalAds  end time loading success:" + timeInMillis + "     time limit:" + manager.timedOut);

                // Once the splash wait has expired, the ad is neither stored nor shown. For
                // example, a load that finishes after timedOut became true is not displayed.
                if (!manager.timedOut) {
                    SplashActivity activity = splashCallback.activity;
                    if (ad2 != null) {
                        manager.interstitialAd = ad2;
                        // showWhenLoaded means the splash is waiting on this load, so the ad is
                        // shown at once instead of on a later request.
                        if (manager.showWhenLoaded) {
                            AdController.showSplashAd(manager, activity, splashCallback.callback);
                            Log.i("Admob", "loadSplashInterstitalAds:show ad on loaded ");
                        }
                    }
                    if (ad2 != null) {
                        ad2.setOnPaidEventListener(new InterstitialPaidListener(activity, ad2));
                    }
                }
                // Runs even after a timeout, so every loaded splash ad gets a paid-event listener
                // tied to the splash callback; this setter replaces any listener set just above.
                ad2.setOnPaidEventListener(new InterstitialPaidListener((SplashActivity) this.owner, ad2, splashCallback));
                break;
        }
    }
}
