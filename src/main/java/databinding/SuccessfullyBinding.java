/*
 * Holds the views of the result screen, where a converted sketch is shown and can be saved or
 * shared. The constructor stores every view as passed, and getRoot returns root. Download and
 * share are LinearLayouts, each paired with its own TextView label in tvDownload and tvShare.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_successfully: the converted sketch (imgResult), the download, share, home and
 * back buttons and the native ad container.
 */
public final class SuccessfullyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnBack;
    /**
     * A LinearLayout rather than an ImageView, so the whole row, icon and label together, is the
     * tap target.
     */
    public final LinearLayout btnDownload;
    public final ImageView btnHome;
    public final LinearLayout btnShare;
    public final ImageView imgResult;
    public final FrameLayout nativeAdContainer;
    public final TextView tvDownload;
    public final TextView tvShare;
    public final TextView tvTitle;

    /**
     * Three TextViews come last in a row. Swapping them compiles, but it would bind the wrong
     * label.
     */
    public SuccessfullyBinding(ConstraintLayout root, ImageView btnBack, LinearLayout btnDownload, ImageView btnHome,
                               LinearLayout btnShare, ImageView imgResult, FrameLayout nativeAdContainer,
                               TextView tvDownload, TextView tvShare, TextView tvTitle) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnDownload = btnDownload;
        this.btnHome = btnHome;
        this.btnShare = btnShare;
        this.imgResult = imgResult;
        this.nativeAdContainer = nativeAdContainer;
        this.tvDownload = tvDownload;
        this.tvShare = tvShare;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
