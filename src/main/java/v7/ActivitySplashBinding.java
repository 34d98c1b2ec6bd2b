package v7;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * activity_splash: the start screen shows only its layout, so only the root is kept.
 */
public final class ActivitySplashBinding implements ViewBinding {
    public final View rootView;

    public ActivitySplashBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
