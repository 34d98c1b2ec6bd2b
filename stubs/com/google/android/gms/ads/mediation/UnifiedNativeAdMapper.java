// Stand-in for the Google Mobile Ads SDK mediation API (not served): the assets of a mediated native ad.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

/**
 * Stores each asset or flag a setter is given, but unlike the SDK class it has no getters, so
 * nothing set here can be read back.
 */
public class UnifiedNativeAdMapper {
    private String headline;
    private List<Object> images;
    private String body;
    private Object icon;
    private String callToAction;
    private String advertiser;
    private Double starRating;
    private String store;
    private String price;
    private Object mediaContent;
    private Object adChoicesContent;
    private boolean overrideImpressionRecording;
    private boolean overrideClickHandling;

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setImages(List<Object> images) {
        this.images = images;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /** The ad's media content. */
    public void zzd(Object mediaContent) {
        this.mediaContent = mediaContent;
    }

    /** The ad's AdChoices content. */
    public void zze(Object adChoicesContent) {
        this.adChoicesContent = adChoicesContent;
    }

    public void setOverrideImpressionRecording(boolean override) {
        this.overrideImpressionRecording = override;
    }

    public void setOverrideClickHandling(boolean override) {
        this.overrideClickHandling = override;
    }
}
