/*
 * Turns the stored set of type names into a set of Beacon2.BeaconType values and always drops
 * LOCATION. BeaconRepository applies it to each emission of the automatically selected types.
 */
package app.data.dao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import core.model.Beacon2;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DisplayTypeMapper extends Lambda implements Function1 {
    public static final DisplayTypeMapper instance = new DisplayTypeMapper();

    public DisplayTypeMapper() {
        super(1);
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Set set = (Set) obj;
        Intrinsics.checkNotNullParameter(set, "set");
        // Example: {MACHINE, LOCATION} becomes {MACHINE}. Any other name that is not an enum
        // constant makes valueOf throw IllegalArgumentException.
        Iterable remaining = SetsKt.minus(set, "LOCATION");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(remaining, 10));
        Iterator it = remaining.iterator();
        while (it.hasNext()) {
            arrayList.add(Beacon2.BeaconType.valueOf((String) it.next()));
        }
        return CollectionsKt.toSet(arrayList);
    }
}
