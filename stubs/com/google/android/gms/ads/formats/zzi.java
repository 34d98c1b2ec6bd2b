// Stand-in for the Google Mobile Ads SDK (not served): listener for a loaded legacy native ad.
package com.google.android.gms.ads.formats;

public interface zzi {
    void zza(UnifiedNativeAd ad);
}
