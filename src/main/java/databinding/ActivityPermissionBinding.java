package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_permission, looked up by PermissionActivity.createBinding.
 */
public final class ActivityPermissionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout nativeAdContainer;
    public final RelativeLayout perCamera;
    public final RelativeLayout perNotification;
    public final ImageView switchCamera;
    public final ImageView switchNotification;
    public final ImageView switchPermission;
    public final AppCompatButton txtContinue;
    public final TextView txtPermissionInfo;

    public ActivityPermissionBinding(ConstraintLayout rootView, FrameLayout nativeAdContainer, RelativeLayout perCamera,
                                     RelativeLayout perNotification, ImageView switchCamera,
                                     ImageView switchNotification, ImageView switchPermission,
                                     AppCompatButton txtContinue, TextView txtPermissionInfo) {
        this.rootView = rootView;
        this.nativeAdContainer = nativeAdContainer;
        this.perCamera = perCamera;
        this.perNotification = perNotification;
        this.switchCamera = switchCamera;
        this.switchNotification = switchNotification;
        this.switchPermission = switchPermission;
        this.txtContinue = txtContinue;
        this.txtPermissionInfo = txtPermissionInfo;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
