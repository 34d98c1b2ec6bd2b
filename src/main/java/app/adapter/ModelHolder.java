/*
 * RecyclerView holder that stores a TemplateItemBinding and its owning ItemAdapter; the binding's
 * root becomes the item view.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import bindings.TemplateItemBinding;

public final class ModelHolder extends RecyclerView.ViewHolder {

    public final TemplateItemBinding item;

    public final ItemAdapter owner;

    public ModelHolder(ItemAdapter owner, TemplateItemBinding item) {
        super(item.root);
        this.owner = owner;
        this.item = item;
    }
}
