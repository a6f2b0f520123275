/*
 * Tells DiffUtil that two beacons are the same row when their ids are equal, and that the row is
 * unchanged when the whole objects are equal.
 */
package app.beacon.ui;

import androidx.recyclerview.widget.DiffUtil;

import app.beacon3.Beacon2;
import kotlin.jvm.internal.Intrinsics;

public final class BeaconDiffCallback extends DiffUtil.ItemCallback<Beacon2> {

    @Override
    public boolean areContentsTheSame(Beacon2 oldItem, Beacon2 item) {
        return Intrinsics.areEqual(item, oldItem);
    }

    @Override
    public boolean areItemsTheSame(Beacon2 oldItem, Beacon2 item) {
        return Intrinsics.areEqual(item.id, oldItem.id);
    }
}
