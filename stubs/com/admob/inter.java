// Stand-in for the AdMob custom-event adapter com.admob.inter (mediation, not served): holds the interstitial its load callback delivers.
package com.admob;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;

public class inter implements CustomEventInterstitial {
    public InterstitialAd interstitialAd;
}
