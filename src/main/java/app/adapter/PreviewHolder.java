/*
 * RecyclerView holder that builds its ItemBinding by looking up four child views of the given
 * root. The lookup order is image, imageContainer, replaceBg, then title. If any view is missing,
 * it throws an exception naming the first missing id.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralelio.trace.ardraw.convert.photo.R;

import layouts.ItemBinding;

public final class PreviewHolder extends RecyclerView.ViewHolder {

    public PreviewHolder(View rootView) {
        super(rootView);
        // missingId is updated before each lookup, so it always names the view whose lookup is
        // about to run; if that lookup returns null, the exception reports it.
        int missingId = R.id.image;
        ImageView imageView = (ImageView) views.ViewFinder.findChildViewById(R.id.image, rootView);
        if (imageView != null) {
            missingId = R.id.imageContainer;
            RelativeLayout relativeLayout = (RelativeLayout) views.ViewFinder.findChildViewById(R.id.imageContainer, rootView);
            if (relativeLayout != null) {
                missingId = R.id.replaceBg;
                ImageView imageView2 = (ImageView) views.ViewFinder.findChildViewById(R.id.replaceBg, rootView);
                if (imageView2 != null) {
                    missingId = R.id.title;
                    TextView textView = (TextView) views.ViewFinder.findChildViewById(R.id.title, rootView);
                    if (textView != null) {
                        // The root must be a LinearLayout or this cast throws; the binding is
                        // assigned only once all four views are found.
                        this.binding = new ItemBinding((LinearLayout) rootView, imageView, relativeLayout, imageView2, textView, 12);
                        return;
                    }
                }
            }
        }
        // The message uses the resource's full name, for example the package, type and entry of
        // replaceBg when the image and container exist but it does not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    public final ItemBinding binding;
}
