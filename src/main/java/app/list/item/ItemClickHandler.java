package app.list.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.FastAdapter;

/** A generic {@link ItemEventCallbacks}. */
public abstract class ItemClickHandler<Item extends IItem<? extends RecyclerView.ViewHolder>>
    implements ItemEventCallbacks<Item> {

  /**
   * Attach and detach are final no-ops, so subclasses supply only onItemClick and cannot hook the
   * view lifecycle here.
   */
  @Override
  public final void onViewAttached(RecyclerView.ViewHolder holder) {}

  @Override
  public final void onViewDetached(RecyclerView.ViewHolder holder) {}

  /** Invoked when a list item is clicked. */
  public abstract void onItemClick(
      View view, int position, FastAdapter<Item> adapter, Item item);
}
