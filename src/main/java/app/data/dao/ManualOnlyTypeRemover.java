/*
 * Receives each beacon list from BeaconRepository's stream and groups the beacons by display type.
 * It then removes from the automatic selection each type that has no beacon with MANUAL coupling.
 * Types that do not appear in the list are left untouched.
 */
package app.data.dao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import core.model.Beacon2;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ManualOnlyTypeRemover extends Lambda implements Function1 {

    /**
     * This is the repository whose removeAutomaticallySelectedType is called; each removal writes
     * the preferences.
     */
    public final BeaconRepository manager;

    public ManualOnlyTypeRemover(BeaconRepository beaconRepository) {
        super(1);
        this.manager = beaconRepository;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        List<Beacon2> list = (List) obj;
        Intrinsics.checkNotNull(list);
        // LinkedHashMap keeps the types in first-seen order, so removals happen in that order.
        // Every group holds at least one beacon.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Beacon2 beacon : list) {
            Beacon2.BeaconType type = beacon.getDisplayType();
            Object obj2 = linkedHashMap.get(type);
            if (obj2 == null) {
                obj2 = new ArrayList();
                linkedHashMap.put(type, obj2);
            }
            ((List) obj2).add(beacon);
        }
        // A type none of whose beacons is MANUAL leaves the automatic selection
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Object key = entry.getKey();
            List list2 = (List) entry.getValue();
            boolean z = true;
            check: {
                if ((list2 instanceof Collection) && list2.isEmpty()) {
                    break check;
                }
                // The scan stops at the first MANUAL beacon, which sets z to false and keeps the
                // type; running out of beacons leaves z true. Example: MACHINE beacons with
                // couplings [MANUAL, other] keep MACHINE, while PERSON beacons with [other] remove
                // PERSON.
                Iterator it = list2.iterator();
                do {
                    if (it.hasNext()) {
                    } else {
                        break check;
                    }
                } while ((((Beacon2) it.next()).couplingType == Beacon2.CouplingType.MANUAL ? 1 : 0) == 0);
                z = false;
            }
            if (z) {
                this.manager.removeAutomaticallySelectedType((Beacon2.BeaconType) key);
            }
        }
        return Unit.INSTANCE;
    }
}
