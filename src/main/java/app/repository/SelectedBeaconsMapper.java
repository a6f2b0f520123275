/*
 * Resolves selected beacon ids, grouped by beacon type, against a list of server beacons. It
 * returns a map from each selected type to the set of matching beacon objects. Every type in the
 * selection appears in the result; ids without a server match are skipped, so a type can map to an
 * empty set.
 */
package app.repository;

import core.model.Beacon2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SelectedBeaconsMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Map<Beacon2.BeaconType, Set<String>> selectedBeacons;

    public SelectedBeaconsMapper(Map<Beacon2.BeaconType, ? extends Set<String>> map) {
        super(1);
        this.selectedBeacons = (Map<Beacon2.BeaconType, Set<String>>) (Map) map;
    }

    @Override
    public final Object invoke(Object obj) {
        List serverBeacons = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serverBeacons, "serverBeacons");

        LinkedHashMap map = new LinkedHashMap();
        Map<Beacon2.BeaconType, Set<String>> selectedBeacons = this.selectedBeacons;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(selectedBeacons, "$selectedBeacons");

        for (Map.Entry<Beacon2.BeaconType, Set<String>> element : selectedBeacons.entrySet()) {
            Beacon2.BeaconType key = element.getKey();
            Set value = element.getValue();
            // A type whose id set is null throws here.
            kotlin.jvm.internal.Intrinsics.checkNotNull(value);

            Set beacons = (Set) value;
            List matchedBeacons = new ArrayList();

            // For each id, the first server beacon with an equal beaconId is used. The search is
            // linear, so the cost grows with the number of ids times the number of server beacons.
            for (Object id : (Iterable) beacons) {
                Beacon2 found = null;

                for (Beacon2 serverBeacon : (Iterable<Beacon2>) serverBeacons) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) id, serverBeacon.beaconId)) {
                        found = serverBeacon;

                        // This changes the server beacon object itself, so anything else holding
                        // serverBeacons sees it marked SELECTED.
                        found.selectionState = Beacon2.SelectionState.SELECTED;

                        break;
                    }
                }

                if (found != null) {
                    matchedBeacons.add(found);
                }
            }

            // toSet removes duplicates, so two ids that resolve to one beacon give one entry.
            // Example: ids {a, b} where only a is on the server gives {beacon a}.
            map.put(key, kotlin.collections.CollectionsKt.toSet(matchedBeacons));
        }

        // The result's form depends on its size: an empty map for zero types and a single-entry
        // map for one, both read-only, or a mutable copy for two or more.
        switch (map.size()) {
            case 0:
                return kotlin.collections.MapsKt.emptyMap();
            case 1:
                return kotlin.collections.MapsKt.toSingletonMap(map);
            default:
                return kotlin.collections.MapsKt.toMutableMap(map);
        }
    }
}
