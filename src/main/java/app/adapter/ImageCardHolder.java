/*
 * RecyclerView holder for a card item: it keeps the ItemBinding and uses its root, cast to
 * MaterialCardView, as the item view.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import layouts.ItemBinding;

public final class ImageCardHolder extends RecyclerView.ViewHolder {
  public final ItemBinding binding;

  public ImageCardHolder(ItemBinding itemBinding) {
    super((MaterialCardView) itemBinding.root);
    this.binding = itemBinding;
  }
}
