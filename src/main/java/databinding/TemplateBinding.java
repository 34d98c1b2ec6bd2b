/*
 * Holds the views of the template list screen: a back button, a title, a RecyclerView of
 * templates, and two FrameLayout ad slots. The constructor stores each view as passed, and getRoot
 * returns root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_template.
 */
public final class TemplateBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnBack;
    public final FrameLayout bannerContainer;
    public final FrameLayout nativeAdContainer;
    public final RecyclerView recyclerView;
    public final TextView tvTitle;

    /**
     * bannerContainer and nativeAdContainer are both FrameLayouts. Passing them in the wrong order
     * compiles, but it swaps the two ad slots.
     */
    public TemplateBinding(ConstraintLayout root, ImageView btnBack, FrameLayout bannerContainer,
                           FrameLayout nativeAdContainer, RecyclerView recyclerView, TextView tvTitle) {
        this.root = root;
        this.btnBack = btnBack;
        this.bannerContainer = bannerContainer;
        this.nativeAdContainer = nativeAdContainer;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
