/*
 * Reports native ad revenue with its ad unit id to AdTracker, logging the value in micros first.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import app.base.ui.BaseBindingActivity;
import tracking.AdTracker;

public final class PaidEventLogger implements OnPaidEventListener {

    public final int kind;
    public final BaseBindingActivity activityListener;
    public final String adUnitId;

    public PaidEventLogger(BaseBindingActivity activity, String adUnitId, int kind) {
        this.kind = kind;
        activityListener = activity;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Both branches log and track with code 3, so kind has no effect here;
        // NativeAdLoadedListener passes 1.
        switch (kind) {
            case 0:
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                AdTracker.logPaidEvent(activityListener,
                        adValue,
                        this.adUnitId,
                        3);

                break;
            default:
                Log.d("Admob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                AdTracker.logPaidEvent(activityListener,
                        adValue,
                        this.adUnitId,
                        3);
        }
    }
}
