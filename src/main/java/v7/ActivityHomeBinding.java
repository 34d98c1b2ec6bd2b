/*
 * Holds the views of the home screen as final fields. There are five ConstraintLayout tiles, each
 * with its own TextView label, plus a settings icon, a banner slot and a native ad slot. The
 * constructor stores each view as passed, and getRoot returns rootView.
 */
package v7;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_home, looked up by HomeActivity.createBinding.
 */
public final class ActivityHomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The tiles are ConstraintLayouts, so a tap on any part of a tile, label included, reaches the
     * tile itself.
     */
    public final ConstraintLayout btnConvertImage;
    public final ConstraintLayout btnFavorite;
    public final ImageView btnSettings;
    public final ConstraintLayout btnSketch;
    public final ConstraintLayout btnTrace;
    public final ConstraintLayout btnTutorial;
    /**
     * frBanner and nativeContainer are both empty FrameLayouts, filled at run time.
     */
    public final FrameLayout frBanner;
    public final FrameLayout nativeContainer;
    public final TextView tvConvertImage;
    public final TextView tvFavorite;
    public final TextView tvSketch;
    public final TextView tvTrace;
    public final TextView tvTutorial;

    /**
     * Five ConstraintLayouts and then five TextViews follow one another. Misordering any pair of
     * the same type still compiles, but it pairs a tile with the wrong label.
     */
    public ActivityHomeBinding(ConstraintLayout rootView, ConstraintLayout btnConvertImage, ConstraintLayout btnFavorite,
                               ImageView btnSettings, ConstraintLayout btnSketch, ConstraintLayout btnTrace,
                               ConstraintLayout btnTutorial, FrameLayout frBanner, FrameLayout nativeContainer,
                               TextView tvConvertImage, TextView tvFavorite, TextView tvSketch, TextView tvTrace,
                               TextView tvTutorial) {
        this.rootView = rootView;
        this.btnConvertImage = btnConvertImage;
        this.btnFavorite = btnFavorite;
        this.btnSettings = btnSettings;
        this.btnSketch = btnSketch;
        this.btnTrace = btnTrace;
        this.btnTutorial = btnTutorial;
        this.frBanner = frBanner;
        this.nativeContainer = nativeContainer;
        this.tvConvertImage = tvConvertImage;
        this.tvFavorite = tvFavorite;
        this.tvSketch = tvSketch;
        this.tvTrace = tvTrace;
        this.tvTutorial = tvTutorial;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
