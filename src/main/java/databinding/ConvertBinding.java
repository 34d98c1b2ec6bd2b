package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_convert: the chosen photo's preview, the choose and convert buttons and the
 * banner container.
 */
public final class ConvertBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnBack;
    public final ImageView btnChooseImage;
    public final RelativeLayout btnConvert;
    public final View viewBackground;
    public final ImageView imgIcon;
    public final ImageView imgPreview;
    public final FrameLayout layoutBanner;
    public final TextView tvConvert;
    public final TextView tvTitle;

    public ConvertBinding(ConstraintLayout root, ImageView btnBack, ImageView btnChooseImage, RelativeLayout btnConvert,
                          View viewBackground, ImageView imgIcon, ImageView imgPreview, FrameLayout layoutBanner,
                          TextView tvConvert, TextView tvTitle) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnChooseImage = btnChooseImage;
        this.btnConvert = btnConvert;
        this.viewBackground = viewBackground;
        this.imgIcon = imgIcon;
        this.imgPreview = imgPreview;
        this.layoutBanner = layoutBanner;
        this.tvConvert = tvConvert;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
