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

    public ActivityTutorialBinding(View rootView, ImageView btnBack, TextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.txtTitle = txtTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
