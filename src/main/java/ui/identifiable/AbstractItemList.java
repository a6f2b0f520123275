/*
 * Base for item lists: notifyEnabled is always true, and ItemList sends change notifications only
 * when adapterCallback is set.
 */
package ui.identifiable;

import androidx.recyclerview.widget.RecyclerView;

import fastadapter.FastAdapterItem;
import fastadapter.ItemAdapter;
import fastadapter.ItemListContract;

public abstract class AbstractItemList<Item extends FastAdapterItem<? extends RecyclerView.ViewHolder>> implements ItemListContract<Item> {

  public final boolean notifyEnabled = true;

  public ItemAdapter<Item> adapterCallback;
}
