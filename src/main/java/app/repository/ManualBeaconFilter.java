/*
 * Keeps, in their original order, only the beacons whose coupling type is MANUAL, returning them
 * as a new list.
 */
package app.repository;

import core.model.Beacon2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ManualBeaconFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ManualBeaconFilter INSTANCE = new ManualBeaconFilter();

    public ManualBeaconFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Iterable iterable = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iterable, "beacons");
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Beacons with any other coupling type are dropped; an empty input gives an empty
            // ArrayList.
            if (((Beacon2) next).couplingType == Beacon2.CouplingType.MANUAL) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}
