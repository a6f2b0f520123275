/*
 * Compares beacon list items for the list differ. a checks two items by full equality. b treats
 * two entities as the same item when their beacons share an id, and uses full equality for any
 * other pair, such as two headers.
 */
package app.beacon.select;

import androidx.recyclerview.widget.DiffUtil;

import runtime.Intrinsics;

public final class BeaconDiffCallback extends DiffUtil.ItemCallback {

  @Override
  public final boolean a(final Object oldValue, final Object newValue) {
    SelectBeaconViewModel.ListItem oldItem = (SelectBeaconViewModel.ListItem) oldValue;
    return Intrinsics.areEqual((SelectBeaconViewModel.ListItem) newValue, oldItem);
  }

  @Override
  public final boolean b(final Object oldValue, final Object newValue) {
    SelectBeaconViewModel.ListItem oldItem = (SelectBeaconViewModel.ListItem) oldValue;
    SelectBeaconViewModel.ListItem newItem = (SelectBeaconViewModel.ListItem) newValue;
    // Ids are compared only when both sides are entities, so an entity whose other fields changed
    // still matches here if its beacon id is unchanged.
    if (oldItem instanceof SelectBeaconViewModel.ListItem.Entity
        && newItem instanceof SelectBeaconViewModel.ListItem.Entity) {
      return Intrinsics.areEqual(
          ((SelectBeaconViewModel.ListItem.Entity) oldItem).beacon.id,
          ((SelectBeaconViewModel.ListItem.Entity) newItem).beacon.id);
    } else {
      return Intrinsics.areEqual(newItem, oldItem);
    }
  }
}
