// Stand-in for the AdMob custom-event adapter com.admob.banner (mediation, not served): holds the banner view it reports as loaded.
package com.admob;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;

public class banner implements CustomEventBanner {
    public AdView adView;
}
