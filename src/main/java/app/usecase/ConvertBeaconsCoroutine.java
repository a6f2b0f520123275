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

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.example.tracker.domain.usecase.BeaconUseCaseImpl$convertBeacons$1$1", f = "BeaconUseCaseImpl.kt", l = {}, m = "invokeSuspend")
public final class ConvertBeaconsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final List<BeaconEntity> sourceBeacons;
    public List fertilizers;
    public List harvestStorages;

    public ConvertBeaconsCoroutine(List<BeaconEntity> list, kotlin.coroutines.Continuation<? super ConvertBeaconsCoroutine> continuation) {
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.sourceBeacons = list;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        List fertilizerList = (List) first;
        List harvestStorageList = (List) second;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) third;
        // Each emission keeps the same captured entities but takes the latest fertilizer and
        // harvest-storage lists.
        ConvertBeaconsCoroutine coroutine = new ConvertBeaconsCoroutine(this.sourceBeacons, continuation);
        coroutine.fertilizers = fertilizerList;
        coroutine.harvestStorages = harvestStorageList;
        return coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Iterable x = this.fertilizers;
        Iterable y = this.harvestStorages;
        Iterable sources = this.sourceBeacons;
        ArrayList converted = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sources, 10));
        // Conversion keeps the order of the source entities.
        for (BeaconEntity entity : (Iterable<BeaconEntity>) sources) {
            converted.add(BeaconMapper.toBeacon(entity));
        }
        ArrayList result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(converted, 10));
        for (Beacon2 it : (ArrayList<Beacon2>) converted) {
            // Storage-like beacons get their details attached, fertilizers first, then harvest storages
            if (it.kind == Beacon2.Kind.MANURE_UNLOAD_POINT || it.kind == Beacon2.Kind.HARVEST_STORAGE) {
                // A null fertilizer list throws only when a storage-like beacon is present.
                kotlin.jvm.internal.Intrinsics.checkNotNull(x);
                Iterator it2 = x.iterator();
                Object obj2 = null;
                while (true) {
                    if (!it2.hasNext()) {
                        obj2 = null;
                        break;
                    }
                    Object next = it2.next();
                    // The first fertilizer whose id equals referenceId wins; later duplicates are
                    // ignored.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((Fertilizer) next).id, it.referenceId)) {
                        obj2 = next;
                        break;
                    }
                }
                Fertilizer fertilizer = (Fertilizer) obj2;
                if (fertilizer != null) {
                    it = Beacon2.copy(it, null, null, null, null, null, fertilizer, null, 14335);
                } else {
                    // Harvest storages are searched only when no fertilizer matched, so a beacon
                    // never gets both.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(y);
                    Iterator it3 = y.iterator();
                    Object obj3 = null;

                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        }
                        Object next2 = it3.next();
                        if (kotlin.jvm.internal.Intrinsics.areEqual(((HarvestStorageInfo) next2).id, it.referenceId)) {
                            obj3 = next2;
                            break;
                        }
                    }
                    HarvestStorageInfo harvestStorage = (HarvestStorageInfo) obj3;
                    if (harvestStorage != null) {
                        it = Beacon2.copy(it, null, null, null, null, null, harvestStorage, null, 14335);
                    }
                }
            }
            // Other kinds, and storage beacons with no match, are added unchanged.
            result.add(it);
        }
        // Always returns Success; there is no failure path.
        return new Result.Success<>(result);
    }
}
