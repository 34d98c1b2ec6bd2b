/*
 * Drives a banner placeholder through loading. While the banner loads a shimmer animates. A failed
 * load hides both the shimmer and the container, and a successful load swaps the shimmer for the
 * container. Once loaded, the banner gets a paid-event listener, and clicks are reported through
 * the controller carried in the click info.
 */
package ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

import app.base.ui.BaseBindingActivity;

public final class BannerAdListener extends AdListener {

    public final AdController manager;
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout container;
    public final BannerClickInfo callback;
    public final AdView adView;

    /**
     * Creates the listener for banner ad load lifecycle.
     *
     * @param adController   Controller that loaded the banner.
     * @param shimmerLayout  Placeholder view animating while loading.
     * @param container      Parent container where the banner is placed.
     * @param callback       Wrapper with Activity context and ad id for analytics.
     * @param adView         The banner view being loaded.
     */
    public BannerAdListener(AdController adController,
                            ShimmerFrameLayout shimmerLayout,
                            FrameLayout container,
                            BannerClickInfo callback,
                            AdView adView) {
        this.manager = adController;
        this.shimmerLayout = shimmerLayout;
        this.container = container;
        this.callback = callback;
        this.adView = adView;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // The click info must hold an activity in c, an ad id string in d and an AdController in
        // f, or these casts fail. Unlike the other callbacks, this one does not check the info for
        // null.
        BaseBindingActivity context = (BaseBindingActivity) this.callback.c;
        String adId = (String) this.callback.d;
        AdController manager = (AdController) this.callback.f;
        // The click goes to the controller stored in the click info, not to the manager field.
        manager.trackClick(context, adId);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Stop animation and hide views when loading fails.
        shimmerLayout.stopShimmer();
        container.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.GONE);
        if (this.callback != null) {
            BannerClickInfo clickData = this.callback;
            clickData.getClass();
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        if (callback != null) {
            BannerClickInfo callback = this.callback;
            callback.getClass();
        }
    }

    @Override
    public void onAdLoaded() {
        BaseAdView adView = this.adView;
        ResponseInfo responseInfo = adView.getResponseInfo();
        String name = responseInfo.getMediationAdapterClassName();
        Log.d("Admob", "Banner adapter class name: " + name);
        // The shimmer is stopped and hidden before the container is shown, so the two are never
        // visible together.
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        if (callback != null) {
            BannerClickInfo callback = this.callback;
            callback.getClass();
        }

        if (adView != null) {
            // Kind 0 makes AdCallbackAdapter report this banner's revenue through the manager's
            // context with code 1.
            adView.setOnPaidEventListener(new AdCallbackAdapter(0, this, adView));
        }
    }


}
