/*
 * Bundles the views of the tracing screen into one immutable object. It has seventeen final
 * fields, set once by the constructor. getRoot returns the root ConstraintLayout. Nothing here
 * wires behaviour: the fields only give the screen typed access to its camera preview, the overlay
 * image, the control bars and the ad slot.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bralelio.trace.ardraw.photo.customview.ZoomImageView;

/**
 * Views of activity_sketching. previewView is the image traced over the camera picture (viewFinder);
 * controlsLayout is the bottom bar of controls, hidden by hideControlsButton and brought back by
 * showControlsButton, which sits on showControlsArea; resultView is the hint played once the image
 * is on screen.
 */
public final class SketchingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RelativeLayout topBar;
    public final ImageView btnBack;
    public final RelativeLayout btnFlash;
    public final RelativeLayout btnFlip;
    public final ImageView btnImage;
    public final RelativeLayout showControlsButton;
    public final RelativeLayout btnRecord;
    public final RelativeLayout hideControlsButton;
    public final FrameLayout bannerContainer;
    public final ImageView imgSample;
    /**
     * A Lottie view, so the hint is an animation played through the Lottie library rather than a
     * static image.
     */
    public final LottieAnimationView resultView;
    public final LinearLayout controlsLayout;
    public final ZoomImageView previewView;
    public final TextView tvTitle;
    /**
     * Typed only as View, so it carries no widget behaviour of its own. It serves as an area
     * within the layout.
     */
    public final View showControlsArea;
    /**
     * CameraX's PreviewView, the surface that shows the live camera frames under the traced image.
     */
    public final PreviewView viewFinder;

    /**
     * Many neighbouring parameters share a type: RelativeLayouts for flash, flip, show, record and
     * hide, and ImageViews for back, image and sample. An argument swapped among them compiles
     * without complaint and binds the wrong view.
     */
    public SketchingBinding(ConstraintLayout root, RelativeLayout topBar, ImageView btnBack, RelativeLayout btnFlash,
                            RelativeLayout btnFlip, ImageView btnImage, RelativeLayout showControlsButton,
                            RelativeLayout btnRecord, RelativeLayout hideControlsButton, FrameLayout bannerContainer,
                            ImageView imgSample, LottieAnimationView resultView, LinearLayout controlsLayout,
                            ZoomImageView previewView, TextView tvTitle, View showControlsArea,
                            PreviewView viewFinder) {
        this.root = root;
        this.topBar = topBar;
        this.btnBack = btnBack;
        this.btnFlash = btnFlash;
        this.btnFlip = btnFlip;
        this.btnImage = btnImage;
        this.showControlsButton = showControlsButton;
        this.btnRecord = btnRecord;
        this.hideControlsButton = hideControlsButton;
        this.bannerContainer = bannerContainer;
        this.imgSample = imgSample;
        this.resultView = resultView;
        this.controlsLayout = controlsLayout;
        this.previewView = previewView;
        this.tvTitle = tvTitle;
        this.showControlsArea = showControlsArea;
        this.viewFinder = viewFinder;
    }

    @Override
    public View getRoot() {
        // Returns the same ConstraintLayout given as the first constructor argument.
        return root;
    }
}
