/*
 * Glide target for a row image. When the bitmap arrives, it loads the bitmap into the row's
 * primary ImageView through a request bound to the row's root view, then stops that row's shimmer
 * placeholder.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;

import layouts.ItemBinding;
import target.ImageTarget;
import views.ViewUtils;

public final class BitmapTarget extends ImageTarget {
  public final RowHolder holder;
  public final ItemBinding binding;

  public BitmapTarget(RowHolder rowHolder, ItemBinding itemBinding) {
    super();
    this.holder = rowHolder;
    this.binding = itemBinding;
  }

  @Override
  public final void onLoadCleared(Drawable drawable) {}

  @Override
  public final void onResourceReady(Object resource) {
    Bitmap bitmap = (Bitmap) resource;
    // Glide.with on the row's root ties the request to that view's lifecycle; the root must be a
    // ConstraintLayout or the cast fails.
    RequestBuilder<Drawable> request = Glide.with((ConstraintLayout) this.holder.binding.root).load(bitmap);
    ItemBinding itemBinding = this.binding;
    request.into((ImageView) itemBinding.primary);
    // Hiding the shimmer after into() swaps the loading placeholder for the image in the same row.
    ViewUtils.hideShimmer((ShimmerFrameLayout) itemBinding.label);
  }
}
