/*
 * Holds the rate dialog's views, each looked up once by id from the inflated root when the binding
 * is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bralelio.trace.ardraw.convert.photo.R;

/**
 * Views of dialog_rate, bound from the inflated root (DataBinderMapperImpl maps the layout here).
 */
public final class DialogRateBinding extends ViewDataBinding {
    public final View btnCancal;
    public final View btnVote;
    public final ImageView p;
    public final RatingBar ratingBar;
    public final TextView r;
    public final TextView s;

    /**
     * findViewById returns null for an id not in the root's tree, so a field stays null if the
     * root is not a dialog_rate view; a view of another type throws ClassCastException.
     */
    public DialogRateBinding(View root) {
        super(root);
        this.btnCancal = root.findViewById(R.id.btnCancal);
        this.btnVote = root.findViewById(R.id.btnVote);
        this.p = root.findViewById(R.id.imgRateIcon);
        this.ratingBar = root.findViewById(R.id.ratingBar);
        this.r = root.findViewById(R.id.tvRateTitle);
        this.s = root.findViewById(R.id.tvRateMessage);
    }
}
