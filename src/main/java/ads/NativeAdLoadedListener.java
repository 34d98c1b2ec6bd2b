package ads;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.base.ui.BaseBindingActivity;

/**
 * Renders each loaded native ad into the container and attaches revenue logging.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final AdController manager;
    public final BaseBindingActivity activity;
    public final int layoutRes;
    public final FrameLayout container;
    public final String adUnitId;

    /**
     * Creates a loaded-listener that renders and binds native ad views.
     *
     * @param adController Controller that manages native ad state and tracking.
     * @param activity     Activity to inflate views and track user actions.
     * @param layoutRes    Layout resource to inflate for the native ad.
     * @param container    Container to host the inflated native ad view.
     * @param adUnitId     AdMob ad unit id associated with this load.
     */
    public NativeAdLoadedListener(AdController adController,
                                  BaseBindingActivity activity,
                                  int layoutRes,
                                  FrameLayout container,
                                  String adUnitId) {
        this.manager = adController;
        this.activity = activity;
        this.layoutRes = layoutRes;
        this.container = container;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Inflated without a parent so it can be added to the container below.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(layoutRes, null);
        // Cleared first, so a blocked ad leaves the container empty instead of showing an older
        // ad.
        container.removeAllViews();
        if (!manager.isBlocked(nativeAd, adUnitId)) {
            container.addView(adView);
            AdController.getInstance().populate(nativeAd, adView);
        }
        // Paid logging is attached even when the ad is blocked and never displayed.
        nativeAd.setOnPaidEventListener(new PaidEventLogger(activity, adUnitId, 1
        ));
    }
}
