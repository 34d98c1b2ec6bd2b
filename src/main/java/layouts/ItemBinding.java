package layouts;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * One holder for the small list items, which share the same five slots; kind tells the layout:
 * 12 the language item (flag, flag frame, tick, name), 13 the template card (favourite icon, image,
 * ad frame, shimmer), 15 the template row (favourite icon, thumbnail, no frame, shimmer).
 */
public final class ItemBinding implements ViewBinding {
    public final View root;
    public final View icon;
    public final View primary;
    public final View secondary;
    public final View label;
    public final int kind;

    public ItemBinding(View root, View icon, View primary, View secondary, View label, int kind) {
        this.root = root;
        this.icon = icon;
        this.primary = primary;
        this.secondary = secondary;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
