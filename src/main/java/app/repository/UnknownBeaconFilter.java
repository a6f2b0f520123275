package app.repository;

import java.util.ArrayList;
import java.util.List;

import core.model.Beacon;

/**
 * Keeps only beacons of type UNKNOWN, in input order. The result is a new list, empty when nothing
 * matches.
 */
public final class UnknownBeaconFilter extends le.k_2 implements ke.l {
    public static final UnknownBeaconFilter INSTANCE = new UnknownBeaconFilter();

    public UnknownBeaconFilter() {
        super(1);
    }

    @Override
    public final Object m(Object value) {
        Iterable beacons = (List) value;
        le.i_2.f(beacons, "beacons");
        ArrayList list = new ArrayList<>();
        for (Object element : beacons) {
            if (((Beacon) element).type == Beacon.Type.UNKNOWN) {
                list.add(element);
            }
        }
        return list;
    }
}
