package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_sketch_trace. noConnectionView is the info text shown when the templates could
 * not be loaded.
 */
public final class ActivitySketchTraceBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnBack;
    public final LinearLayout btnCamera;
    public final LinearLayout btnGallery;
    public final FrameLayout frNative;
    public final TextView noConnectionView;
    public final RecyclerView rvItems;
    public final TextView txtCamera;
    public final TextView txtGallery;
    public final TextView txtTitle;

    public ActivitySketchTraceBinding(ConstraintLayout root, ImageView btnBack, LinearLayout btnCamera,
                                      LinearLayout btnGallery, FrameLayout frNative, TextView noConnectionView,
                                      RecyclerView rvItems, TextView txtCamera, TextView txtGallery, TextView txtTitle) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnCamera = btnCamera;
        this.btnGallery = btnGallery;
        this.frNative = frNative;
        this.noConnectionView = noConnectionView;
        this.rvItems = rvItems;
        this.txtCamera = txtCamera;
        this.txtGallery = txtGallery;
        this.txtTitle = txtTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
