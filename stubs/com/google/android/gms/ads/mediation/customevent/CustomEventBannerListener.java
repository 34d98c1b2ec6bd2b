// Stand-in for the Google Mobile Ads SDK mediation API (not served): banner custom event listener.
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

public interface CustomEventBannerListener extends CustomEventListener {
    void onAdLoaded(View view);
}
