// Stand-in for the Google Mobile Ads SDK (not served): listener for a loaded custom-template ad.
package com.google.android.gms.ads.formats;

import com.google.android.gms.internal.ads.zzbhi;

public interface zzf {
    void zzc(zzbhi templateAd);
}
