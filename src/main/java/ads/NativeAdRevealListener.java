/*
 * Shows a native ad in a container when a view is clicked. On the first click the ad view is added
 * and faded in. On later clicks every other child slides down and fades out while the ad fades
 * back in. Every click then fills the ad view with the native ad's assets through the controller
 * singleton.
 */
package ads;

import animation.AdAnimatorListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdRevealListener implements View.OnClickListener {

    public final AdController manager;
    public final FrameLayout container;
    public final NativeAdView adView;
    public final NativeAd nativeAd;

    public NativeAdRevealListener(AdController adController,
                                  FrameLayout frameLayout,
                                  NativeAdView nativeAdView,
                                  NativeAd nativeAd) {
        this.manager = adController;
        this.container = frameLayout;
        this.adView = nativeAdView;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onClick(View view) {
        // An empty container means the ad has not been added yet, so it only fades in over 300 ms.
        if (container.getChildCount() == 0 && adView != null) {
            adView.setAlpha(0f);
            container.addView(adView);
            adView.animate().alpha(1f).setDuration(300L).start();
        } else {
            if (adView != null) {
                adView.setAlpha(0f);
                // A later click finds the ad view still in the container: it is taken out, then added again.
                container.removeView(adView);
                // Re-adding places the ad view last, which FrameLayout draws on top of its
                // siblings.
                container.addView(adView);
            }

            // Slide out and fade every other child while the ad fades in
            AnimatorSet animSet = new AnimatorSet();
            // Each sibling moves down by its own height plus 300 px and fades to 0. All animators
            // run at once.
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (child != adView) {
                    animSet.playTogether(
                            ObjectAnimator.ofFloat(child, "translationY",
                                    child.getHeight() + 300.0f),
                            ObjectAnimator.ofFloat(child, "alpha", 0f));
                }
            }

            if (adView != null) {
                animSet.playTogether(ObjectAnimator.ofFloat(adView, "alpha", 0f, 1f));
            }

            // The whole set runs in 100 ms and gets an AdAnimatorListener for the ad view and
            // container.
            animSet.setDuration(100L)
                   .addListener(new AdAnimatorListener(adView, 3, container));
            animSet.start();
        }
        // This runs on every click, even when adView is null.
        AdController.getInstance().populate(nativeAd, adView);
    }
}
