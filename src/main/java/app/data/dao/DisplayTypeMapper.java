package app.data.dao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import collections.CollectionHelpers;
import collections.IterableOperations;
import collections.SetOperations;
import core.model.Beacon2;
import functions.Function1;

import runtime.Intrinsics;
import runtime.Lambda;

/**
 * Turns stored type names into BeaconType values, always leaving LOCATION out.
 */
public final class DisplayTypeMapper extends Lambda implements Function1 {
    public static final DisplayTypeMapper instance = new DisplayTypeMapper();

    public DisplayTypeMapper() {
        super(1);
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Set set = (Set) obj;
        Intrinsics.checkNotNullParameter(set, "set");
        Iterable remaining = SetOperations.minus(set, "LOCATION");
        ArrayList arrayList = new ArrayList(CollectionHelpers.sizeOrDefault(remaining));
        Iterator it = remaining.iterator();
        while (it.hasNext()) {
            // Any stored name that is not a BeaconType constant makes valueOf throw
            // IllegalArgumentException.
            arrayList.add(Beacon2.BeaconType.valueOf((String) it.next()));
        }
        return IterableOperations.toSet(arrayList);
    }
}
