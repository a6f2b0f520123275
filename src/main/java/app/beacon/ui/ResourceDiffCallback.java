/*
 * Tells DiffUtil when two list entries are the same row and when that row's contents are
 * unchanged.
 */
package app.beacon.ui;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceDiffCallback extends DiffUtil.ItemCallback<ResourceListViewModel.ListItem> {

    @Override
    public boolean areContentsTheSame(ResourceListViewModel.ListItem oldItem, ResourceListViewModel.ListItem item) {
        return Intrinsics.areEqual(item, oldItem);
    }

    @Override
    public boolean areItemsTheSame(ResourceListViewModel.ListItem oldItem, ResourceListViewModel.ListItem item) {
        // Two Entity rows are the same row when their beacons share an id, even if other fields
        // changed; every other pairing, including Hint rows, needs full equality.
        if (oldItem instanceof ResourceListViewModel.ListItem.Entity && item instanceof ResourceListViewModel.ListItem.Entity) {
            return Intrinsics.areEqual(((ResourceListViewModel.ListItem.Entity)oldItem).beacon.id,
                    ((ResourceListViewModel.ListItem.Entity)item).beacon.id);
        } else {
            return Intrinsics.areEqual(item, oldItem);
        }
    }
}
