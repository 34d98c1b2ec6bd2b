package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The interstitial shared by AdController.showAd: the ad ready to show (currentAd), whether one is
 * on screen (showing), and its reload after a show.
 */
public final class AdUtils {
    public static InterstitialAd currentAd;
    public static boolean showing;
    private static String adUnitId;

    private AdUtils() {
    }

    /** Loads an interstitial of this unit into currentAd. */
    public static void load(Context context, String unitId) {
        adUnitId = unitId;
        InterstitialAd.load(context, unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                currentAd = (InterstitialAd) ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e("Admob", "interstitial load failed: " + error.getMessage());
            }
        });
    }

    /** Loads an interstitial of this unit and shows it as soon as it loads. */
    public static void loadAndShow(Activity activity, String unitId) {
        InterstitialAd.load(activity, unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                if (!showing) {
                    adUnitId = unitId;
                    currentAd = (InterstitialAd) ad;
                    AdController.getInstance().showAd(activity, new AdCallback() {
                    });
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e("Admob", "interstitial load failed: " + error.getMessage());
            }
        });
    }

    /** Loads the next ad of the same unit; the ad on screen stays current until it is dismissed. */
    public static void reset(Context context) {
        if (!showing) {
            currentAd = null;
        }
        if (adUnitId != null) {
            load(context, adUnitId);
        }
    }
}
