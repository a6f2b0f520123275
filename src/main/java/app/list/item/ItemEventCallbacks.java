package app.list.item;

import androidx.recyclerview.widget.RecyclerView;

import fastadapter.FastAdapterItem;

/** Callbacks for specific list item events. */
public interface ItemEventCallbacks<Item extends FastAdapterItem<? extends RecyclerView.ViewHolder>> {

  /** Invoked when the view is attached to the recycler view. */
  void onViewAttached(RecyclerView.ViewHolder holder);

  /** Invoked when the view is detached from the recycler view. */
  void onViewDetached(RecyclerView.ViewHolder holder);
}
