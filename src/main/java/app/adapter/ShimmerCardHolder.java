/*
 * RecyclerView holder for a card with a shimmer placeholder: it stores the CardBinding and uses
 * its MaterialCardView root as the item view.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cards.CardBinding;

import com.google.android.material.card.MaterialCardView;

public final class ShimmerCardHolder extends RecyclerView.ViewHolder {
  public final CardBinding binding;

  public ShimmerCardHolder(CardBinding cardBinding) {
    super((MaterialCardView) cardBinding.root);
    this.binding = cardBinding;
  }
}
