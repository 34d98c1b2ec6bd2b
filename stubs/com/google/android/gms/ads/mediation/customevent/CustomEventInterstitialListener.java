// Stand-in for the Google Mobile Ads SDK mediation API (not served): interstitial custom event listener.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventInterstitialListener extends CustomEventListener {
    void onAdLoaded();
}
