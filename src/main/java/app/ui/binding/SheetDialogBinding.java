package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bralelio.trace.ardraw.convert.photo.R;

/**
 * Views of dialog_sheet: title, subtitle and the sketch and trace buttons.
 */
public final class SheetDialogBinding implements ViewBinding {
    public final View root;
    public final TextView marqueeTitle;
    public final TextView marqueeSubtitle;
    public final View btnSketch;
    public final View btnTrace;

    public SheetDialogBinding(View root) {
        this.root = root;
        this.marqueeTitle = root.findViewById(R.id.marqueeTitle);
        this.marqueeSubtitle = root.findViewById(R.id.marqueeSubtitle);
        this.btnSketch = root.findViewById(R.id.btnSketch);
        this.btnTrace = root.findViewById(R.id.btnTrace);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
