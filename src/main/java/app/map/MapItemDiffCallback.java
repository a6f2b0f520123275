package app.map;

/**
 * Decides which map rows correspond between two versions of the list.
 */
public final class MapItemDiffCallback extends androidx.recyclerview.widget.n_2.e_2 {

    public MapItemDiffCallback() {
    }

    @Override
    public final boolean a(Object old, Object itemNew) {
        return le.i_2.a((MapItem)old, (MapItem)itemNew);
    }

    /**
     * b compares identifying fields only: the beacon id, the assignment id together with its item,
     * header titles, the AddResource beacon and the AddBeacon display type. Rows of different
     * classes never match.
     */
    @Override
    public final boolean b(Object oldItem, Object itemNew) {
        MapItem old = (MapItem)oldItem;
        MapItem new_ = (MapItem)itemNew;
        // A SelectedResource whose item changed gives false here even when its assignment id is
        // the same.
        return old instanceof MapItem.SelectedBeacon && new_ instanceof MapItem.SelectedBeacon ?
                le.i_2.a(((MapItem.SelectedBeacon)old).beacon.id,((MapItem.SelectedBeacon)new_).beacon.id)
                : old instanceof MapItem.SelectedResource && new_ instanceof MapItem.SelectedResource ?
                le.i_2.a(
                        ((MapItem.SelectedResource) old).supplyAssignment.getSupplyAssignmentId(),
                        ((MapItem.SelectedResource)new_).supplyAssignment.getSupplyAssignmentId()) &&
                        le.i_2.a(((MapItem.SelectedResource)old).supplyAssignment.getItem(),
                                ((MapItem.SelectedResource)new_).supplyAssignment.getItem()) :
                old instanceof MapItem.Header.BeaconsHeader && new_ instanceof MapItem.Header.BeaconsHeader ?
                le.i_2.a(((MapItem.Header.BeaconsHeader) old).title, ((MapItem.Header.BeaconsHeader)new_).title) :
                old instanceof MapItem.Header.ResourcesHeader && new_ instanceof MapItem.Header.ResourcesHeader ?
                le.i_2.a(((MapItem.Header.ResourcesHeader) old).title, ((MapItem.Header.ResourcesHeader)new_).title) :
                old instanceof MapItem.AddItem.AddResource && new_ instanceof MapItem.AddItem.AddResource ?
                le.i_2.a(((MapItem.AddItem.AddResource) old).beacon, ((MapItem.AddItem.AddResource)new_).beacon) :
                (old instanceof MapItem.AddItem.AddBeacon && new_ instanceof MapItem.AddItem.AddBeacon &&
                ((MapItem.AddItem.AddBeacon)old).displayType == ((MapItem.AddItem.AddBeacon)new_).displayType);
    }
}
