package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_camera: the camera picture (previewView) and the shutter, flash, lens switch and
 * back buttons.
 */
public final class CameraItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnBack;
    public final ImageView btnFlash;
    public final ImageView btnShoot;
    public final ImageView btnSwitchCamera;
    public final FrameLayout frameLayout;
    public final View overlayView;
    public final PreviewView previewView;

    public CameraItemBinding(ConstraintLayout root, ImageView btnBack, ImageView btnFlash, ImageView btnShoot,
                             ImageView btnSwitchCamera, FrameLayout frameLayout, View overlayView,
                             PreviewView previewView) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnFlash = btnFlash;
        this.btnShoot = btnShoot;
        this.btnSwitchCamera = btnSwitchCamera;
        this.frameLayout = frameLayout;
        this.overlayView = overlayView;
        this.previewView = previewView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
