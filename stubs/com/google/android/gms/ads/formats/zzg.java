// Stand-in for the Google Mobile Ads SDK (not served): listener for a custom-template click.
package com.google.android.gms.ads.formats;

import com.google.android.gms.internal.ads.zzbhi;

public interface zzg {
    void zzb(zzbhi templateAd, String assetName);
}
