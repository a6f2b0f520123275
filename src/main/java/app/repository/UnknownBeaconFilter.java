/*
 * Returns a new list that holds only the beacons whose type is Beacon2.Kind.UNKNOWN, in input
 * order.
 */
package app.repository;

import java.util.ArrayList;
import java.util.List;

import core.model.Beacon2;

public final class UnknownBeaconFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final UnknownBeaconFilter INSTANCE = new UnknownBeaconFilter();

    public UnknownBeaconFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Iterable beacons = (List) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(beacons, "beacons");
        ArrayList list = new ArrayList<>();
        for (Object element : beacons) {
            // The enum value is compared by identity, so beacons of every other kind and beacons
            // with a null type are left out; an empty input gives an empty list.
            if (((Beacon2) element).type == Beacon2.Kind.UNKNOWN) {
                list.add(element);
            }
        }
        return list;
    }
}
