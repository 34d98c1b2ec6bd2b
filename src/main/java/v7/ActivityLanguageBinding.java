/*
 * Holds the views of the language picker. It has a RecyclerView of languages, three ImageView
 * actions, two TextView titles and a native ad slot. The constructor stores each view as passed,
 * and getRoot returns rootView.
 */
package v7;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_language, looked up by LanguageActivity.createBinding.
 */
public final class ActivityLanguageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView btnBack;
    /**
     * Three ImageViews come in a row: back, change-setting and done-first. An argument swapped
     * among them compiles, but it binds the wrong action.
     */
    public final ImageView btnChangeSetting;
    public final ImageView btnDoneFirst;
    public final FrameLayout nativeContainer;
    /**
     * The language rows are supplied by an adapter, not declared in the layout.
     */
    public final RecyclerView rvLanguage;
    public final TextView tvLanguage;
    public final TextView tvLanguageSetting;

    public ActivityLanguageBinding(ConstraintLayout rootView, ImageView btnBack, ImageView btnChangeSetting,
                                   ImageView btnDoneFirst, FrameLayout nativeContainer, RecyclerView rvLanguage,
                                   TextView tvLanguage, TextView tvLanguageSetting) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnChangeSetting = btnChangeSetting;
        this.btnDoneFirst = btnDoneFirst;
        this.nativeContainer = nativeContainer;
        this.rvLanguage = rvLanguage;
        this.tvLanguage = tvLanguage;
        this.tvLanguageSetting = tvLanguageSetting;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
