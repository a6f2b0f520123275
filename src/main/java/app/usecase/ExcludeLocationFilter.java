/*
 * Stateless function that copies a map keyed by Beacon2.BeaconType without its LOCATION entry and
 * returns the copy. WarningsProvider applies the shared INSTANCE to grouped beacons.
 */
package app.usecase;

import core.model.Beacon2;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExcludeLocationFilter extends Lambda implements Function1 {
    public static final ExcludeLocationFilter INSTANCE = new ExcludeLocationFilter();

    @Override
    public final Object invoke(Object o) {
        Map it = (Map) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // A new LinkedHashMap keeps the input's iteration order and leaves the input unchanged; a
        // key that is not a BeaconType throws ClassCastException.
        Map filterKeys = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) it.entrySet()) {
            if ((Beacon2.BeaconType) entry.getKey() != Beacon2.BeaconType.LOCATION) {
                filterKeys.put(entry.getKey(), entry.getValue());
            }
        }
        return filterKeys;
    }

    public ExcludeLocationFilter() {
        super(1);
    }
}
