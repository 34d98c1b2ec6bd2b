package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Finishes a native ad swap (kind 3, from NativeAdRevealListener): once the animation ends, every
 * child of the container other than the ad view is removed and the ad view is fully shown.
 */
public final class AdAnimatorListener extends AnimatorListenerAdapter {
    public final View adView;
    public final int kind;
    public final FrameLayout container;

    public AdAnimatorListener(View adView, int kind, FrameLayout container) {
        this.adView = adView;
        this.kind = kind;
        this.container = container;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (container.getChildAt(i) != adView) {
                container.removeViewAt(i);
            }
        }
        if (adView != null) {
            adView.setAlpha(1f);
        }
    }
}
