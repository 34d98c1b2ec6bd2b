// Stand-in for the AdMob custom-event adapter com.adx.banner (mediation, not served): holds the banner view it reports as loaded.
package com.adx;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;

public class banner implements CustomEventBanner {
    public AdView adView;
}
