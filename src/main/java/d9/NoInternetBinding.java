package d9;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * activity_no_internet: only its root is kept; the Lottie view is checked by NoInternetActivity.
 */
public final class NoInternetBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public NoInternetBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
