package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_favorite.
 */
public final class ActivityFavoriteBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnBack;
    public final FrameLayout bannerContainer;
    public final RecyclerView recyclerView;
    public final View emptyView;

    public ActivityFavoriteBinding(ConstraintLayout root, ImageView btnBack, FrameLayout bannerContainer,
                                   RecyclerView recyclerView, View emptyView) {
        this.root = root;
        this.btnBack = btnBack;
        this.bannerContainer = bannerContainer;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
