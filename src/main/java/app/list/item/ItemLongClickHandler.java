/*
 * Base class for a list item long click callback. Attach and detach are fixed as empty methods, so
 * a subclass only supplies onItemLongClick, which gets the view, position, adapter and item and
 * returns a boolean.
 */
package app.list.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fastadapter.FastAdapterItem;
import fastadapter.ItemAdapter;

/** A generic {@link ItemEventCallbacks}. */
public abstract class ItemLongClickHandler<Item extends FastAdapterItem<? extends RecyclerView.ViewHolder>>
    implements ItemEventCallbacks<Item> {

  /**
   * These methods are final, so subclasses cannot react to attach or detach.
   */
  @Override
  public final void onViewAttached(RecyclerView.ViewHolder holder) {}

  @Override
  public final void onViewDetached(RecyclerView.ViewHolder holder) {}

  /** Invoked when a list item is long clicked. */
  public abstract boolean onItemLongClick(
      View view, int position, ItemAdapter<Item> adapter, Item item);
}
