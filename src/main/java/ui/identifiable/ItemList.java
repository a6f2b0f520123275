package ui.identifiable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import fastadapter.FastAdapterItem;
import fastadapter.ItemAdapter;

public final class ItemList<Item extends FastAdapterItem<? extends RecyclerView.ViewHolder>> extends AbstractItemList<Item> {

  public final List<Item> items = new ArrayList<>();

  // the argument is not used; the list always starts empty
  public ItemList(int mask) {
  }

  @Override
  public final List<Item> getItems() {
    return items;
  }

  @Override
  public final Item get(final int position) {
    return items.get(position);
  }

  @Override
  public final int size() {
    return items.size();
  }

  /**
   * Clears all current items of the adapter and replaces them with the given ones
   *
   * @param items             list of Items
   * @param preItemsCount     Defines the exact count of items already existent (eg. headers or a pre cache)
   */
  @Override
  public final void setNewList(List<Item> items, int preItemsCount) {
    final int newSize = items.size();
    final List<Item> currentItems = getItems();
    final int oldSize = currentItems.size();

    // When the list's own items are passed in, the clear is skipped, because it would empty the
    // source before addAll copies from it.
    if (items != currentItems) {
      if (!currentItems.isEmpty()) {
        currentItems.clear();
      }
      currentItems.addAll(items);
    }

    // Without a callback the list still changes, but no change is notified.
    final ItemAdapter<Item> adapter = notifyEnabled ? adapterCallback : null;
    if (adapter != null) {
      // With preItemsCount 2, old size 3 and new size 5, positions 2 to 4 are reported changed and
      // 2 items are reported inserted at 5.
      if (newSize > oldSize) {
        if (oldSize > 0/*iff previous list not Empty*/) {
          ItemAdapter.notifyAdapterItemRangeChanged(adapter, preItemsCount, oldSize);
        }
        adapter.notifyAdapterItemRangeInserted(preItemsCount + oldSize, newSize - oldSize);
      } else if (newSize > 0) {
        ItemAdapter.notifyAdapterItemRangeChanged(adapter, preItemsCount, newSize);
        if (newSize < oldSize) {
          adapter.notifyAdapterItemRangeRemoved(preItemsCount + newSize, oldSize - newSize);
        }
      } else if (newSize == 0) {
        // When old size is also 0, a zero-length removal is still sent.
        adapter.notifyAdapterItemRangeRemoved(preItemsCount, oldSize);
      } else {
        adapter.notifyAdapterDataSetChanged();
      }
    }
  }

  /**
   * Removes all items from this adapter
   *
   * @param preItemsCount if there are dummy items preceding our elements
   */
  @Override
  public final void clearItems(int preItemsCount) {
    final List<Item> currentItems = items;
    // The size is read before clear so the removal covers every old item.
    final int oldSize = currentItems.size();

    currentItems.clear();
    final ItemAdapter<Item> adapter = notifyEnabled ? adapterCallback : null;
    if (adapter != null) {
      adapter.notifyAdapterItemRangeRemoved(preItemsCount, oldSize);
    }
  }

  /**
   * Adds the given items to the end of the adapter
   *
   * @param preItemsCount for addAll, if there are dummy items preceding our elements
   */
  @Override
  public final void addItems(int preItemsCount, ArrayList<Item> newItems) {
    final List<Item> currentItems = items;
    // The size is read before addAll so the inserted range starts at the old end, offset by
    // preItemsCount.
    final int insertPosition = currentItems.size();

    currentItems.addAll(newItems);
    final ItemAdapter<Item> adapter = notifyEnabled ? adapterCallback : null;
    if (adapter != null) {
      adapter.notifyAdapterItemRangeInserted(preItemsCount + insertPosition, newItems.size());
    }
  }

}
