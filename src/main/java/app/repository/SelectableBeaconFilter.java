/*
 * Returns a new list of the beacons whose selection state is neither UNKNOWN nor UNSELECTABLE,
 * keeping input order.
 */
package app.repository;

import core.model.Beacon2;

import java.util.ArrayList;
import java.util.List;

public final class SelectableBeaconFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final SelectableBeaconFilter INSTANCE = new SelectableBeaconFilter();

    public SelectableBeaconFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Iterable iterable = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iterable, "beacons");
        ArrayList arrayList = new ArrayList();
        for (Object item : iterable) {
            Beacon2 beacon = (Beacon2) item;
            // Any other selection state passes, so the filter excludes these two states rather
            // than naming the ones it keeps.
            if (beacon.selection != model.Device.SelectionState.UNKNOWN && beacon.selection != model.Device.SelectionState.UNSELECTABLE) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }
}
