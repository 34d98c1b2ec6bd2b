/*
 * RecyclerView holder that pairs a RowAdapter with an ItemBinding; the binding's root, cast to
 * ConstraintLayout, becomes the item view.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import layouts.ItemBinding;

public final class RowHolder extends RecyclerView.ViewHolder {
  public final RowAdapter adapter;
  public final ItemBinding binding;

  public RowHolder(RowAdapter rowAdapter, ItemBinding itemBinding) {
    super((ConstraintLayout) itemBinding.root);
    this.adapter = rowAdapter;
    this.binding = itemBinding;
  }
}
