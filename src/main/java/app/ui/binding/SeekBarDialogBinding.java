package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.bralelio.trace.ardraw.convert.photo.R;

/**
 * Views of dialog_seekbar, bound from the inflated root (DataBinderMapperImpl maps the layout here):
 * n is the close button, o the opacity bar (0 to 100).
 */
public final class SeekBarDialogBinding extends ViewDataBinding {
    public final ImageView n;
    public final SeekBar o;

    public SeekBarDialogBinding(View root) {
        super(root);
        this.n = root.findViewById(R.id.btnClose);
        this.o = root.findViewById(R.id.seekBar);
    }
}
