/*
 * Converts a set of entity display types into the model's display types by matching constant
 * names, one at a time in the set's iteration order.
 */
package app.usecase;

import java.util.ArrayList;
import java.util.Set;
import app.core.model.Beacon2;
import app.data.BeaconEntity;

public final class BeaconTypeSetMapper extends le.k_2 implements ke.l {
    public static final BeaconTypeSetMapper INSTANCE = new BeaconTypeSetMapper();

    public BeaconTypeSetMapper() {
        super(1);
    }

    @Override
    public final Object m(Object value) {
        Iterable set = (Set) value;
        le.Intrinsics.f(set, "set");

        ArrayList destination = new ArrayList<>(yd.m_2.V0(set));

        // Both enums share their constant names
        for (BeaconEntity.DisplayType item : (Iterable<BeaconEntity.DisplayType>) set) {
            // valueOf throws IllegalArgumentException for any name the model enum lacks.
            destination.add(Beacon2.DisplayType.valueOf(item.name()));
        }
        return yd.s_2.H1(destination);
    }
}
