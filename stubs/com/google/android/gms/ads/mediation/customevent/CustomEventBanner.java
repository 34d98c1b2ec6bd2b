// Stand-in for the Google Mobile Ads SDK mediation API (not served): a banner custom event.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventBanner {
}
