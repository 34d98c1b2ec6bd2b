/*
 * Holds the settings screen's views as final fields, so the activity reaches each row without
 * looking it up again. The constructor stores each view exactly as passed, with no null checks.
 * getRoot returns rootView, the ViewBinding entry point to the whole layout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_settings, looked up by SettingsActivity.createBinding.
 */
public final class SettingsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView btnBack;
    public final RelativeLayout btnLang;
    public final RelativeLayout btnPolicy;
    public final RelativeLayout btnRate;
    public final RelativeLayout btnShare;
    /**
     * frBanner is a bare FrameLayout, an empty slot whose content is supplied at run time.
     */
    public final FrameLayout frBanner;
    public final View lineDivider;
    public final TextView txtTitle;

    /**
     * Parameters follow field order, and four of them are RelativeLayouts in a row. Swapping two
     * of those still compiles, so the argument order must match the lookups exactly.
     */
    public SettingsBinding(ConstraintLayout rootView, ImageView btnBack, RelativeLayout btnLang,
                           RelativeLayout btnPolicy, RelativeLayout btnRate, RelativeLayout btnShare,
                           FrameLayout frBanner, View lineDivider, TextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnLang = btnLang;
        this.btnPolicy = btnPolicy;
        this.btnRate = btnRate;
        this.btnShare = btnShare;
        this.frBanner = frBanner;
        this.lineDivider = lineDivider;
        this.txtTitle = txtTitle;
    }

    @Override
    public View getRoot() {
        // The same ConstraintLayout given as the first constructor argument.
        return rootView;
    }
}
