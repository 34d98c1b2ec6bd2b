// Stand-in for the Google Mobile Ads SDK mediation API (not served): events a custom event reports to the SDK.
package com.google.android.gms.ads.mediation.customevent;

import com.google.android.gms.ads.AdError;

public interface CustomEventListener {
    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad(AdError error);

    void onAdOpened();
}
