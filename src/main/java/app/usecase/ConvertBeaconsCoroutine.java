/*
 * Builds the model beacon list for one set of entities and enriches storage-type beacons with the
 * matching fertilizer or harvest-storage record. The entities are fixed at construction. g
 * receives the fertilizer and harvest-storage lists, makes a new instance holding them alongside
 * the same entities, and runs o on it. o maps every entity through BeaconMapper.toBeacon, attaches
 * details while keeping the order, and wraps the finished list in Result.Success.
 */
package app.usecase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.core.model.Beacon2;
import app.core.model.BeaconMapper;
import app.beacon3.Fertilizer;
import app.beacon3.HarvestStorageInfo;
import app.beacon3.Result;
import app.data.BeaconEntity;

@de.e_2(c = "com.example.tracker.domain.usecase.BeaconUseCaseImpl$convertBeacons$1$1", f = "BeaconUseCaseImpl.kt", l = {}, m = "invokeSuspend")
public final class ConvertBeaconsCoroutine extends de.h_2 implements ke.q_2 {
    public final List<BeaconEntity> sourceBeacons;
    // Set by g on the new instance before o runs; o searches this list and harvestStorages by id.
    public List fertilizers;
    public List harvestStorages;

    public ConvertBeaconsCoroutine(List<BeaconEntity> list, be.Continuation<? super ConvertBeaconsCoroutine> continuation) {
        super(3, (be.Continuation) continuation);
        this.sourceBeacons = list;
    }

    @Override
    public final Object g(Object first, Object second, Object third) {
        List fertilizerList = (List) first;
        List harvestStorageList = (List) second;
        be.Continuation continuation = (be.Continuation) third;
        ConvertBeaconsCoroutine coroutine = new ConvertBeaconsCoroutine(this.sourceBeacons, continuation);
        coroutine.fertilizers = fertilizerList;
        coroutine.harvestStorages = harvestStorageList;
        return coroutine.o(xd.o_2.a);
    }

    @Override
    public final Object o(Object obj) {
        ce.a_2 suspended = ce.a_2.COROUTINE_SUSPENDED;
        x2.c_2.U(obj);
        Iterable x = this.fertilizers;
        Iterable y = this.harvestStorages;
        Iterable sources = this.sourceBeacons;
        // Each entity becomes one Beacon2 in the same position, so an empty entity list ends as
        // Result.Success of an empty list.
        ArrayList converted = new ArrayList<>(yd.m_2.V0(sources));
        for (BeaconEntity entity : (Iterable<BeaconEntity>) sources) {
            converted.add(BeaconMapper.toBeacon(entity));
        }
        ArrayList result = new ArrayList<>(yd.m_2.V0(converted));
        for (Beacon2 it : (ArrayList<Beacon2>) converted) {
            // Storage-like beacons get their details attached, fertilizers first, then harvest storages
            if (it.kind == Beacon2.Kind.MANURE_UNLOAD_POINT || it.kind == Beacon2.Kind.HARVEST_STORAGE) {
                le.Intrinsics.c(x);
                Iterator it2 = x.iterator();
                Object obj2 = null;
                while (true) {
                    if (!it2.hasNext()) {
                        obj2 = null;
                        break;
                    }
                    Object next = it2.next();
                    // A fertilizer is chosen when le.Intrinsics.a accepts its id against the
                    // beacon's referenceId; the first such entry in list order wins.
                    if (le.Intrinsics.a(((Fertilizer) next).id, it.referenceId)) {
                        obj2 = next;
                        break;
                    }
                }
                Fertilizer fertilizer = (Fertilizer) obj2;
                if (fertilizer != null) {
                    it = Beacon2.copy(it, null, null, null, null, null, fertilizer, null, 14335);
                } else {
                    le.Intrinsics.c(y);
                    Iterator it3 = y.iterator();
                    Object obj3 = null;

                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        }
                        Object next2 = it3.next();
                        if (le.Intrinsics.a(((HarvestStorageInfo) next2).id, it.referenceId)) {
                            obj3 = next2;
                            break;
                        }
                    }
                    HarvestStorageInfo harvestStorage = (HarvestStorageInfo) obj3;
                    if (harvestStorage != null) {
                        // The harvest storage goes into the same copy argument the fertilizer
                        // would have used.
                        it = Beacon2.copy(it, null, null, null, null, null, harvestStorage, null, 14335);
                    }
                }
            }
            // Beacons of other kinds, and storage beacons with no match, are added unchanged.
            result.add(it);
        }
        return new Result.Success<>(result);
    }
}
