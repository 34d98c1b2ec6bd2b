// Stand-in for the ad revenue/click tracking SDK (not served): logs only.
package tracking;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdValue;

public final class AdTracker {
    private static final String TAG = "AdTracker";

    private AdTracker() {
    }

    /** adType: 1 banner or splash interstitial, 2 interstitial, 3 native, 5 app open. */
    public static void logPaidEvent(Context context, AdValue adValue, String adUnitId, int adType) {
        Log.d(TAG, "paid " + adValue.getValueMicros() + " micros, unit " + adUnitId + ", type " + adType);
    }

    public static void logClick(Context context, String adUnitId) {
        Log.d(TAG, "click " + adUnitId);
    }

    public static void logDismiss(Context context, String adUnitId) {
        Log.d(TAG, "dismiss " + adUnitId);
    }
}
