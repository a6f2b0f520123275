/*
 * Holds the inflated list row binding for a beacon entity, together with the callback that an
 * ActionClickListener of kind 0 calls with the row's item.
 */
package app.beacon.select;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.binding.ListItemBinding;

/** A {@link RecyclerView.ViewHolder} for {@link app.beacon.select.SelectBeaconViewModel.ListItem.Entity}
 * items.
 */
public final class BeaconViewHolder extends RecyclerView.ViewHolder {

  public final ListItemBinding binding;

  /**
   * BeaconListAdapter.h sets this to a callback that passes the entity's beacon to the adapter's
   * onBeaconClick.
   */
  public final Function1<SelectBeaconViewModel.ListItem.Entity, Unit> onItemClick;

  public BeaconViewHolder(ListItemBinding binding, Function1<SelectBeaconViewModel.ListItem.Entity, Unit> onItemClick) {
    super(binding.root);
    this.binding = binding;
    this.onItemClick = onItemClick;
  }
}
