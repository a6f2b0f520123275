package app.list.item;

import androidx.recyclerview.widget.RecyclerView;

import fastadapter.FastAdapterItem;

/** A generic {@link ItemEventCallbacks}. */
public abstract class ItemActionHandler<Item extends FastAdapterItem<? extends RecyclerView.ViewHolder>>
    implements ItemEventCallbacks<Item> {

  /**
   * Attach and detach are final no-ops, so subclasses only implement onItemAction and cannot react
   * to view lifecycle.
   */
  @Override
  public final void onViewAttached(RecyclerView.ViewHolder holder) {}

  @Override
  public final void onViewDetached(RecyclerView.ViewHolder holder) {}

  /** Invoked when the triggering event for this handler returns. */
  public abstract void onItemAction();
}
