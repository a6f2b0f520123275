package app.repository;

import core.model.Beacon2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Resolves the selected beacon ids for each beacon type against the server list.
 */
public final class SelectedBeaconsMapper extends le.k_2 implements ke.l {
    public final Map<Beacon2.BeaconType, Set<String>> selectedBeacons;

    public SelectedBeaconsMapper(Map<Beacon2.BeaconType, ? extends Set<String>> map) {
        super(1);
        this.selectedBeacons = (Map<Beacon2.BeaconType, Set<String>>) (Map) map;
    }

    /**
     * Ids without a server beacon are dropped, and for a repeated beaconId the first server beacon
     * wins. Matched beacons are set to SELECTED in place, so objects in serverBeacons change too.
     * LinkedHashMap keeps the type order of selectedBeacons. The work grows with ids times server
     * beacons.
     */
    @Override
    public final Object m(Object obj) {
        List serverBeacons = (List) obj;
        le.Intrinsics.f(serverBeacons, "serverBeacons");

        LinkedHashMap map = new LinkedHashMap();
        Map<Beacon2.BeaconType, Set<String>> selectedBeacons = this.selectedBeacons;
        le.Intrinsics.e(selectedBeacons, "$selectedBeacons");

        for (Map.Entry<Beacon2.BeaconType, Set<String>> element : selectedBeacons.entrySet()) {
            Beacon2.BeaconType key = element.getKey();
            Set value = element.getValue();
            le.Intrinsics.c(value);

            Set beacons = (Set) value;
            List matchedBeacons = new ArrayList();

            for (Object id : (Iterable) beacons) {
                Beacon2 found = null;

                for (Beacon2 serverBeacon : (Iterable<Beacon2>) serverBeacons) {
                    if (le.Intrinsics.a((String) id, serverBeacon.beaconId)) {
                        found = serverBeacon;

                        found.selectionState = Beacon2.SelectionState.SELECTED;

                        break;
                    }
                }

                if (found != null) {
                    matchedBeacons.add(found);
                }
            }

            map.put(key, yd.s_2.H1(matchedBeacons));
        }

        switch (map.size()) {
            case 0:
                return yd.v_2.t;
            case 1:
                return a8.f_2.t0(map);
            default:
                return yd.d0_2.T0(map);
        }
    }
}
