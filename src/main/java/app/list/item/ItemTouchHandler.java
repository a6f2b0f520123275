/*
 * Base class for a list item touch callback. Attach and detach are fixed as empty methods, so a
 * subclass only supplies onTouch, which gets the view, the MotionEvent, the position, the adapter
 * and the item and returns a boolean.
 */
package app.list.item;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fastadapter.FastAdapterItem;
import fastadapter.ItemAdapter;

/** A generic {@link ItemEventCallbacks}. */
public abstract class ItemTouchHandler<Item extends FastAdapterItem<? extends RecyclerView.ViewHolder>>
    implements ItemEventCallbacks<Item> {

  /**
   * These methods are final, so subclasses cannot react to attach or detach.
   */
  @Override
  public final void onViewAttached(RecyclerView.ViewHolder holder) {}

  @Override
  public final void onViewDetached(RecyclerView.ViewHolder holder) {}

  /** Invoked when a list item is touched. */
  public abstract boolean onTouch(
      View v,
      MotionEvent event,
      int position,
      ItemAdapter<Item> adapter,
      Item item);
}
