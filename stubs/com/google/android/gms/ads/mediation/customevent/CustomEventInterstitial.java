// Stand-in for the Google Mobile Ads SDK mediation API (not served): an interstitial custom event.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventInterstitial {
}
