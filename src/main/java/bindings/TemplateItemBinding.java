package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of item_category: a category's title and the row of its template thumbnails.
 */
public final class TemplateItemBinding implements ViewBinding {
    public final View root;
    public final TextView title;
    public final RecyclerView recyclerView;

    public TemplateItemBinding(View root, TextView title, RecyclerView recyclerView) {
        this.root = root;
        this.title = title;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
