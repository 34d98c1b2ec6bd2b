/*
 * Holds the views of the intro screen: a ViewPager2 for the pages, a dots indicator beneath it, a
 * Next label and a native ad slot. The constructor stores each view as passed, and getRoot returns
 * rootView.
 */
package v7;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Views of activity_intro, looked up by IntroActivity.createBinding.
 */
public final class ActivityIntroBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The dots indicator reflects the current page only once it is attached to viewPager.
     */
    public final DotsIndicator dotsIndicator;
    public final FrameLayout nativeContainer;
    public final TextView tvNext;
    /**
     * ViewPager2 is backed by a RecyclerView, so its pages come from an adapter rather than from
     * children in the layout.
     */
    public final ViewPager2 viewPager;

    public ActivityIntroBinding(ConstraintLayout rootView, DotsIndicator dotsIndicator, FrameLayout nativeContainer,
                                TextView tvNext, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.dotsIndicator = dotsIndicator;
        this.nativeContainer = nativeContainer;
        this.tvNext = tvNext;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
