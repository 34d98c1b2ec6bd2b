/*
 * Holds the tutorial screen's views. The constructor stores each one as passed, and getRoot
 * returns rootView.
 */
package v7;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_tutorial, looked up by TutorialActivity.createBinding.
 */
public final class ActivityTutorialBinding implements ViewBinding {
    public final View rootView;
    public final ImageView btnBack;
    public final TextView txtTitle;
    /**
     * btnSketch and btnTrace are plain Views, so any widget type in the layout can serve as them.
     */
    public final View btnSketch;
    public final View btnTrace;

    public ActivityTutorialBinding(View rootView, ImageView btnBack, TextView txtTitle, View btnSketch, View btnTrace) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.txtTitle = txtTitle;
        this.btnSketch = btnSketch;
        this.btnTrace = btnTrace;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
