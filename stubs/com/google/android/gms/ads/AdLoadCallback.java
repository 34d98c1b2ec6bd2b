// Stand-in for the Google Mobile Ads SDK (not served): result of a full-screen ad load. The loaded ad is passed as
// an Object (the app's callbacks take it so and cast it).
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
