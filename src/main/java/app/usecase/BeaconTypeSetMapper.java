package app.usecase;

import java.util.ArrayList;
import java.util.Set;
import app.core.model.Beacon2;
import app.data.BeaconEntity;

/**
 * Converts a set of entity display types into a set of Beacon2 display types.
 */
public final class BeaconTypeSetMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final BeaconTypeSetMapper INSTANCE = new BeaconTypeSetMapper();

    public BeaconTypeSetMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Iterable set = (Set) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(set, "set");

        ArrayList destination = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(set, 10));

        // Both enums share their constant names
        for (BeaconEntity.DisplayType item : (Iterable<BeaconEntity.DisplayType>) set) {
            // valueOf throws IllegalArgumentException for a name that exists only in
            // BeaconEntity.DisplayType.
            destination.add(Beacon2.DisplayType.valueOf(item.name()));
        }
        return kotlin.collections.CollectionsKt.toSet(destination);
    }
}
