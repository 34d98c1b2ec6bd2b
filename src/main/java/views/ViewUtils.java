package views;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Shows and hides views; hidden views give up their space.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** Stops the placeholder's shimmer once the real content has arrived, and hides it. */
    public static void hideShimmer(ShimmerFrameLayout shimmer) {
        shimmer.stopShimmer();
        hide(shimmer);
    }
}
