/*
 * Tells RecyclerView's DiffUtil how to match MapItem rows between two versions of the list.
 * Content equality is the full equals of each row. Identity uses one key for each row type, and
 * rows of different types are never the same item.
 */
package app.map;

public final class MapItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {

    public MapItemDiffCallback() {
    }

    @Override
    public final boolean areContentsTheSame(Object old, Object itemNew) {
        // Both arguments are cast to MapItem, so any other element type throws ClassCastException.
        return kotlin.jvm.internal.Intrinsics.areEqual((MapItem)old, (MapItem)itemNew);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object itemNew) {
        MapItem old = (MapItem)oldItem;
        MapItem new_ = (MapItem)itemNew;
        // The key for each type is: the beacon id for SelectedBeacon; both the assignment id and
        // the item for SelectedResource; the title for either header; the whole beacon for
        // AddResource; and displayType for AddBeacon. For example, a SelectedBeacon whose
        // isEnabled flag flips keeps its id, so DiffUtil reports an update rather than a removal
        // and an insertion.
        return old instanceof MapItem.SelectedBeacon && new_ instanceof MapItem.SelectedBeacon ?
                kotlin.jvm.internal.Intrinsics.areEqual(((MapItem.SelectedBeacon)old).beacon.id,((MapItem.SelectedBeacon)new_).beacon.id)
                : old instanceof MapItem.SelectedResource && new_ instanceof MapItem.SelectedResource ?
                kotlin.jvm.internal.Intrinsics.areEqual(
                        ((MapItem.SelectedResource) old).supplyAssignment.getSupplyAssignmentId(),
                        ((MapItem.SelectedResource)new_).supplyAssignment.getSupplyAssignmentId()) &&
                        kotlin.jvm.internal.Intrinsics.areEqual(((MapItem.SelectedResource)old).supplyAssignment.getItem(),
                                ((MapItem.SelectedResource)new_).supplyAssignment.getItem()) :
                old instanceof MapItem.Header.BeaconsHeader && new_ instanceof MapItem.Header.BeaconsHeader ?
                kotlin.jvm.internal.Intrinsics.areEqual(((MapItem.Header.BeaconsHeader) old).title, ((MapItem.Header.BeaconsHeader)new_).title) :
                old instanceof MapItem.Header.ResourcesHeader && new_ instanceof MapItem.Header.ResourcesHeader ?
                kotlin.jvm.internal.Intrinsics.areEqual(((MapItem.Header.ResourcesHeader) old).title, ((MapItem.Header.ResourcesHeader)new_).title) :
                old instanceof MapItem.AddItem.AddResource && new_ instanceof MapItem.AddItem.AddResource ?
                kotlin.jvm.internal.Intrinsics.areEqual(((MapItem.AddItem.AddResource) old).beacon, ((MapItem.AddItem.AddResource)new_).beacon) :
                (old instanceof MapItem.AddItem.AddBeacon && new_ instanceof MapItem.AddItem.AddBeacon &&
                ((MapItem.AddItem.AddBeacon)old).displayType == ((MapItem.AddItem.AddBeacon)new_).displayType);
    }
}
