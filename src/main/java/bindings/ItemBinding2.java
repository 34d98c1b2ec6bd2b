package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bralelio.trace.ardraw.convert.photo.R;

/**
 * Data binding of item_remote, one template thumbnail in a category row: layout is the item's root,
 * imageView the thumbnail.
 */
public final class ItemBinding2 extends ViewDataBinding {
    public final View root;
    public final View layout;
    public final ImageView imageView;

    public ItemBinding2(View root) {
        super(root);
        this.root = root;
        this.layout = root.findViewById(R.id.layout);
        this.imageView = root.findViewById(R.id.imageView);
    }
}
