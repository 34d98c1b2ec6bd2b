/*
 * Glide target that shows a loaded bitmap in a RecyclerView holder and stops its shimmer
 * placeholder. The kind passed to the constructor fixes which holder type is expected. Kind 0
 * expects a ShimmerCardHolder and uses its image and shimmer views. Every other kind expects an
 * ImageCardHolder and uses its primary and label views.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cards.CardBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;

import layouts.ItemBinding;
import target.ImageTarget;
import views.ViewUtils;

public final class HolderBitmapTarget extends ImageTarget {
  /**
   * Must match the holder's runtime class, or the cast in onResourceReady throws
   * ClassCastException.
   */
  public final int kind;
  public final RecyclerView.ViewHolder holder;

  public HolderBitmapTarget(RecyclerView.ViewHolder viewHolder, int kind) {
    this.kind = kind;
    this.holder = viewHolder;
  }

  private final void showError(Drawable drawable) {}

  private final void showFallback(Drawable drawable) {}

  private final void showPlaceholder(Drawable drawable) {}

  @Override
  public void onLoadCleared(Drawable drawable) {
    switch (this.kind) {
      default:
        break;
    }
  }

  @Override
  public void onResourceReady(Object resource) {
    switch (this.kind) {
      // Kind 0 targets a card layout whose image and shimmer views are stored in a CardBinding.
      case 0:
        Bitmap bitmap = (Bitmap) resource;
        RecyclerView.ViewHolder viewHolder = this.holder;
        // Glide.with on the item view's context loads the bitmap again as a Drawable request, so
        // Glide handles display into the view.
        RequestBuilder<Drawable> request = Glide.with(viewHolder.itemView.getContext()).load(bitmap);
        CardBinding cardBinding = ((ShimmerCardHolder) viewHolder).binding;
        request.into((ImageView) cardBinding.image);
        ViewUtils.hideShimmer((ShimmerFrameLayout) cardBinding.shimmer);
        break;
      // Kinds 1 and above go through identical steps on an ImageCardHolder's ItemBinding.
      case 1:
        Bitmap bitmap2 = (Bitmap) resource;
        RecyclerView.ViewHolder viewHolder2 = this.holder;
        RequestBuilder<Drawable> request2 = Glide.with(viewHolder2.itemView.getContext()).load(bitmap2);
        ItemBinding itemBinding = ((ImageCardHolder) viewHolder2).binding;
        request2.into((ImageView) itemBinding.primary);
        ViewUtils.hideShimmer((ShimmerFrameLayout) itemBinding.label);
        break;
      default:
        Bitmap bitmap3 = (Bitmap) resource;
        RecyclerView.ViewHolder viewHolder3 = this.holder;
        RequestBuilder<Drawable> request3 = Glide.with(viewHolder3.itemView.getContext()).load(bitmap3);
        ItemBinding itemBinding2 = ((ImageCardHolder) viewHolder3).binding;
        request3.into((ImageView) itemBinding2.primary);
        ViewUtils.hideShimmer((ShimmerFrameLayout) itemBinding2.label);
        break;
    }
  }
}
