// Stand-in for the Google Mobile Ads SDK mediation API (not served): events of a mediated native ad.
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.internal.ads.zzbhi;

public interface MediationNativeListener {
    void onAdClicked(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);

    void onAdFailedToLoad(AbstractAdViewAdapter adapter, AdError error);

    void onAdImpression(AbstractAdViewAdapter adapter);

    void onAdOpened(AbstractAdViewAdapter adapter);

    void onAdLoaded(AbstractAdViewAdapter adapter, UnifiedNativeAdMapper mapper);

    /** A custom-template click, with the asset name. */
    void zze(AbstractAdViewAdapter adapter, zzbhi templateAd, String assetName);

    /** A custom-template ad loaded. */
    void zzd(AbstractAdViewAdapter adapter, zzbhi templateAd);
}
