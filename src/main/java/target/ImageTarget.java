/*
 * Narrows Glide's bitmap callback to a single abstract method that subclasses implement.
 */
package target;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide bitmap target whose subclasses only take the loaded bitmap.
 */
public abstract class ImageTarget extends CustomTarget<Bitmap> {

    public abstract void onResourceReady(Object resource);

    /**
     * Final, so subclasses cannot override it. It drops the transition and casts the bitmap to
     * Object, which selects the abstract overload instead of calling itself again.
     */
    @Override
    public final void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        onResourceReady((Object) resource);
    }
}
