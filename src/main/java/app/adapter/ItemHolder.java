/*
 * RecyclerView holder that keeps an ItemBinding2 and the RemoteAdapter that created it, with the
 * binding's root as the item view.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ItemBinding2;

public final class ItemHolder extends RecyclerView.ViewHolder {

    public final ItemBinding2 item;

    public final RemoteAdapter adapter;

    public ItemHolder(RemoteAdapter remoteAdapter, ItemBinding2 itemBinding) {
        super(itemBinding.root);
        this.adapter = remoteAdapter;
        this.item = itemBinding;
    }
}
