package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bralelio.trace.ardraw.convert.photo.R;

/**
 * Views of dialog_action, bound from the inflated root (DataBinderMapperImpl maps the layout here):
 * n is the close button.
 */
public final class ActionDialogBinding extends ViewDataBinding {
    public final ImageView n;

    public ActionDialogBinding(View root) {
        super(root);
        this.n = root.findViewById(R.id.btnClose);
    }
}
