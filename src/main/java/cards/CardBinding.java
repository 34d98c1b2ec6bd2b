package cards;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Views of item_template_shimmer: the card, its favourite icon, the image and the shimmer around it.
 */
public final class CardBinding implements ViewBinding {
    public final View root;
    public final View icon;
    public final View image;
    public final View shimmer;
    public final int kind;

    public CardBinding(View root, View icon, View image, View shimmer, int kind) {
        this.root = root;
        this.icon = icon;
        this.image = image;
        this.shimmer = shimmer;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
