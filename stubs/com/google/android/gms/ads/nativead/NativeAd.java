// Stand-in for the Google Mobile Ads SDK (not served): a native ad (never served).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.OnPaidEventListener;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
