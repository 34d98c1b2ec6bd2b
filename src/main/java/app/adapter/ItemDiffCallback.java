/*
 * DiffUtil callback whose kind picks how list items are compared. Kind 0 treats Remote2 items as
 * the same when equals holds. Other kinds treat Remote items as the same when their ids match, and
 * as unchanged when equals holds.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.bralelio.trace.ardraw.convert.photo.data.Remote;
import com.bralelio.trace.ardraw.convert.photo.data.Remote2;

public final class ItemDiffCallback<T> extends DiffUtil.ItemCallback<T> {
  public final int kind;

  public ItemDiffCallback(int kind) {
    super();
    this.kind = kind;
  }

  @Override
  public boolean areItemsTheSame(T first, T second) {
    switch (this.kind) {
      case 0:
        // For kind 0, identity rests entirely on Remote2.equals, so it is as strict as that
        // method.
        return ((Remote2) first).equals((Remote2) second);
      default:
        Remote remote = (Remote) first;
        Remote otherRemote = (Remote) second;
        // Ids are compared with ==, so two Remote objects with equal ids count as the same item
        // even if other fields differ.
        return remote.getId() == otherRemote.getId();
    }
  }

  @Override
  public boolean areContentsTheSame(T first, T second) {
    switch (this.kind) {
      case 0:
        return !((Remote2) first).equals((Remote2) second);
      default:
        return ((Remote) first).equals((Remote) second);
    }
  }
}
