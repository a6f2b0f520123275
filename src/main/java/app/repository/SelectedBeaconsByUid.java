// Turns the selected beacons of each type into one map keyed by beacon uid, for ValuesFlow.
package app.repository;

import core.model.Beacon2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the order of the types (MACHINE, PERSON, EQUIPMENT, LOCATION) and of each type's set, so
 * ValuesFlow lists the selected beacons type by type.
 */
public final class SelectedBeaconsByUid implements io.reactivex.functions.Function<Map<Beacon2.BeaconType, Set<Beacon2>>, Map<String, Beacon2>> {
    public static final SelectedBeaconsByUid INSTANCE = new SelectedBeaconsByUid();

    @Override
    public Map<String, Beacon2> apply(Map<Beacon2.BeaconType, Set<Beacon2>> selectedByType) {
        Map<String, Beacon2> byUid = new LinkedHashMap<>();
        for (Set<Beacon2> beacons : selectedByType.values()) {
            for (Beacon2 beacon : beacons) {
                byUid.put(beacon.getUid(), beacon);
            }
        }
        return byUid;
    }
}
