/*
 * Reports interstitial revenue to AdTracker for the splash screen. The constructor chosen sets
 * kind, and kind only changes the log text and the code sent with the event.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bralelio.trace.ardraw.convert.photo.ui.SplashActivity;

import tracking.AdTracker;

public final class InterstitialPaidListener implements OnPaidEventListener {

    public final int kind;
    public final SplashActivity activity;
    public final InterstitialAd interstitialAd;

    public InterstitialPaidListener(SplashActivity activity,
                                    InterstitialAd ad) {
        // Two-argument constructor: kind 0, tracked with code 1.
        this.kind = 0;
        this.activity = activity;
        this.interstitialAd = ad;
    }

    public InterstitialPaidListener(SplashActivity activity,
                                    InterstitialAd ad, SplashLoadCallback callback) {
        // The callback argument is not stored; it only picks kind 1, tracked with code 2.
        this.kind = 1;
        this.activity = activity;
        this.interstitialAd = ad;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // In both branches the ad unit id is read from the interstitial each time a paid event
        // arrives.
        switch (kind) {
            case 0:
                Log.d("Admob", "OnPaidEvent loadInterstitialAds:" + adValue.getValueMicros());
                String adId = interstitialAd.getAdUnitId();
                AdTracker.logPaidEvent(activity,
                        adValue,
                        adId,
                        1);

                break;
            default:
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                String id = interstitialAd.getAdUnitId();
                AdTracker.logPaidEvent(activity,
                        adValue,
                        id,
                        2);
                long micros = adValue.getValueMicros();
        }

    }
}
