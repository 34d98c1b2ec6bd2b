/*
 * Adapts Google Mobile Ads AdListener events onto mediation listeners. It serves either a custom
 * banner event (modes 0 and 1) or a native ad requested through an AbstractAdViewAdapter (mode 2).
 * The two constructors store their arguments in the target and listener fields in opposite roles,
 * so every callback casts according to mode. Banner events reach the CustomEventBannerListener
 * when one is set. Native events go to the MediationNativeListener with the adapter as first
 * argument; these include the loaded native ad and the two extra events.
 */
package app.ads.listener;

import com.admob.banner;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zzf;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.formats.zzi;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventListener;
import com.google.android.gms.internal.ads.zzbhi;

public final class MediationAdListenerWrapper extends AdListener implements zzi, zzg, zzf {
    // 0 and 1: custom banner events, 2: native mediation
    public final int mode;
    /**
     * The adapter in mode 2, but the CustomEventBannerListener in modes 0 and 1.
     */
    public final Object target;
    /**
     * The MediationNativeListener in mode 2, but the CustomEventBanner in modes 0 and 1, whose
     * adView is read on load.
     */
    public final Object listener;

    public MediationAdListenerWrapper(AbstractAdViewAdapter target, MediationNativeListener listener) {
        this.mode = 2;
        this.target = target;
        this.listener = listener;
    }

    /**
     * mode must be 0 for a com.admob.banner or 1 for a com.adx.banner, because onAdLoaded casts
     * customBanner by it. Any other value selects the native branches.
     */
    public MediationAdListenerWrapper(CustomEventBanner customBanner, CustomEventBannerListener bannerListener, int mode) {
        this.mode = mode;
        this.listener = customBanner;
        this.target = bannerListener;
    }

    private void doNothing() {}

    @Override
    public final void onAdClicked() {
        switch (mode) {
            case 0:
            case 1:
                super.onAdClicked();
                CustomEventListener eventListener = (CustomEventBannerListener) target;
                if (eventListener != null) {
                    eventListener.onAdClicked();
                }
                break;
            default:
                ((MediationNativeListener) this.listener).onAdClicked((AbstractAdViewAdapter) target);
                break;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (mode) {
            case 0:
            case 1:
                super.onAdClosed();
                CustomEventListener eventListener = (CustomEventBannerListener) target;
                if (eventListener != null) {
                    eventListener.onAdClosed();
                }
                break;
            default:
                ((MediationNativeListener) this.listener).onAdClosed((AbstractAdViewAdapter) target);
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (mode) {
            case 0:
            case 1:
                super.onAdFailedToLoad(error);
                CustomEventListener eventListener = (CustomEventBannerListener) target;
                if (eventListener != null) {
                    eventListener.onAdFailedToLoad(error);
                }
                break;
            default:
                ((MediationNativeListener) this.listener).onAdFailedToLoad((AbstractAdViewAdapter) target, error);
                break;
        }
    }

    @Override
    public void onAdImpression() {
        switch (mode) {
            case 2:
                ((MediationNativeListener) this.listener).onAdImpression((AbstractAdViewAdapter) target);
                break;
            // Banner modes report impressions only to super; the CustomEventBannerListener is not
            // told.
            default:
                super.onAdImpression();
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (mode) {
            case 0:
                super.onAdLoaded();
                CustomEventBannerListener eventListener = (CustomEventBannerListener) target;
                if (eventListener != null) {
                    eventListener.onAdLoaded(((banner) listener).adView);
                }
                break;
            case 1:
                super.onAdLoaded();
                CustomEventBannerListener eventListener2 = (CustomEventBannerListener) target;
                if (eventListener2 != null) {
                    eventListener2.onAdLoaded(((com.adx.banner) listener).adView);
                }
                break;
            // Mode 2 ignores this callback; its listener is told of a load only through zza, which
            // builds a mapper from the ad object.
            default:
                break;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (mode) {
            case 0:
            case 1:
                super.onAdOpened();
                CustomEventListener eventListener = (CustomEventBannerListener) target;
                if (eventListener != null) {
                    eventListener.onAdOpened();
                }
                break;
            default:
                ((MediationNativeListener) this.listener).onAdOpened((AbstractAdViewAdapter) target);
                break;
        }
    }

    @Override
    public void zza(UnifiedNativeAd ad) {
        UnifiedNativeAdMapper mapper = new UnifiedNativeAdMapper();
        mapper.setHeadline(ad.zzh());
        mapper.setImages(ad.zzk());
        mapper.setBody(ad.zzf());
        mapper.setIcon(ad.zzb());
        mapper.setCallToAction(ad.zzg());
        mapper.setAdvertiser(ad.zze());
        mapper.setStarRating(ad.zzc());
        mapper.setStore(ad.zzj());
        mapper.setPrice(ad.zzi());
        mapper.zzd(ad.zzd());
        // With both overrides true, the mapper itself neither records impressions nor handles
        // clicks; those are left to the wrapped ad, whose events reach this wrapper's callbacks.
        mapper.setOverrideImpressionRecording(true);
        mapper.setOverrideClickHandling(true);
        mapper.zze(ad.zza());
        ((MediationNativeListener) this.listener).onAdLoaded((AbstractAdViewAdapter) target, mapper);
    }

    @Override
    public void zzb(zzbhi appEvent, String name) {
        ((MediationNativeListener) this.listener).zze((AbstractAdViewAdapter) target, appEvent, name);
    }

    @Override
    public void zzc(zzbhi appEvent) {
        ((MediationNativeListener) this.listener).zzd((AbstractAdViewAdapter) target, appEvent);
    }
}
