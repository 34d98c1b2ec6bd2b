// Stand-in for the Google Mobile Ads SDK (not served): the legacy native ad whose assets a mediation adapter maps.
package com.google.android.gms.ads.formats;

import java.util.List;

public interface UnifiedNativeAd {
    /** AdChoices content. */
    Object zza();

    /** Icon. */
    Object zzb();

    /** Star rating. */
    Double zzc();

    /** Media content. */
    Object zzd();

    /** Advertiser. */
    String zze();

    /** Body. */
    String zzf();

    /** Call to action. */
    String zzg();

    /** Headline. */
    String zzh();

    /** Price. */
    String zzi();

    /** Store. */
    String zzj();

    /** Images. */
    List<Object> zzk();
}
