/*
 * Combines five RxJava inputs into a list of beacons marked with their selection state, stores
 * changed automatic selections, and returns Unit. The first list is matched by id against the
 * fourth, and each matched beacon takes the fourth list's version marked UNSELECTED or
 * UNSELECTABLE for the profile. Any id found among the map's values is then marked SELECTED. The
 * marked list is filtered by the set of types and then ordered or filtered through
 * LocationGroupingUtils. Automatic picks that differ from the stored ones are written through the
 * store's beaconDao, and the marked list, not the filtered one, is pushed to the store's
 * selectableBeaconsSubject.
 */
package app.repository;

import kotlin.NoWhenBranchMatchedException;

import app.data.dao.BeaconDao;
import model.Beacon;
import core.model.DeviceSnapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.functions.Function5;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class SelectionReducer<T1, T2, T3, T4, T5, R> implements Function5<T1, T2, T3, T4, T5, R> {
    /**
     * Supplies the grouping helper in syncLock, the beaconDao used for writes and the subject that
     * receives the result; apply reads all three on every call.
     */
    public final BeaconRepositoryImpl store;

    public SelectionReducer(BeaconRepositoryImpl beaconRepositoryImpl) {
        this.store = beaconRepositoryImpl;
    }

    @Override // io.reactivex.functions.Function5
    public final R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5) {
        Object next;
        Iterable iterableFilterActive;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(t1, "t1");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(t2, "t2");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(t3, "t3");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(t4, "t4");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(t5, "t5");
        // The casts fix the input order: t1 is the base list, t2 the profile type, t3 the beacon
        // types to keep, t4 the beacons matched by id, and t5 maps each type to a set of beacons
        // whose ids count as selected.
        Map map = (Map) t5;
        List<Beacon> list2 = (List) t4;
        Set set = (Set) t3;
        DeviceSnapshot.ProfileType profileType = (DeviceSnapshot.ProfileType) t2;
        Iterable iterable = (List) t1;
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (true) {
            if (it.hasNext()) {
                Beacon next2 = (Beacon) it.next();
                // Linear search for the first beacon in t4 with an equal id; next ends as null
                // when none matches, so this costs size(t1) times size(t4).
                Iterator<Beacon> it2 = list2.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        next = it2.next();
                        if (kotlin.jvm.internal.Intrinsics.areEqual(next2.id, ((Beacon) next).id)) {
                            break;
                        }
                    } else {
                        next = null;
                        break;
                    }
                }
                Beacon beaconBeacon = (Beacon) next;
                // Unmatched beacons keep their t1 version unchanged. For example, t1 [A, B] with
                // t4 [B'] gives [A, B' marked by isSelectableFor].
                if (beaconBeacon != null) {
                    next2 = Beacon.copy$default(beaconBeacon, beaconBeacon.isSelectableFor(profileType) ? Beacon.SelectionState.UNSELECTED : Beacon.SelectionState.UNSELECTABLE, null, 15871);
                }
                arrayList2.add(next2);
            } else {
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                Iterator it3 = arrayList2.iterator();
                while (it3.hasNext()) {
                    Beacon next3 = (Beacon) it3.next();
                    // The map's values are flattened again for every beacon, so a beacon listed
                    // under any type becomes SELECTED, even if the step above marked it
                    // UNSELECTABLE.
                    List<Beacon> listW0 = CollectionsKt.flatten(map.values());
                    ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(listW0, 10));
                    Iterator<Beacon> it4 = listW0.iterator();
                    while (it4.hasNext()) {
                        arrayList4.add(((Beacon) it4.next()).id);
                    }
                    if (arrayList4.contains(next3.id)) {
                        next3 = Beacon.copy$default(next3, Beacon.SelectionState.SELECTED, null, 15871);
                    }
                    arrayList3.add(next3);
                }
                // The first two ordinals keep only beacons of types in t3 and pass them, with
                // every selected beacon from the map, to buildOrderedList as PERSON or MACHINE.
                // Ordinals 2 and 3 pass only the type-filtered list to filterActive, and any other
                // ordinal throws NoWhenBranchMatchedException.
                int ordinal2 = profileType.ordinal();
                if (ordinal2 == 0) {
                    LocationGroupingUtils locationGroupingUtils = this.store.syncLock;
                    ArrayList<Object> arrayList5 = new ArrayList<>();
                    Iterator it5 = arrayList3.iterator();
                    while (it5.hasNext()) {
                        Object next4 = it5.next();
                        // Beacons whose type is not in t3 are left out only from the grouped
                        // result; they still reach the list emitted at the end.
                        if (set.contains(((Beacon) next4).getType())) {
                            arrayList5.add(next4);
                        }
                    }
                    List<Beacon> listW02 = CollectionsKt.flatten(map.values());
                    locationGroupingUtils.getClass();
                    iterableFilterActive = LocationGroupingUtils.buildOrderedList(DeviceSnapshot.ProfileType.PERSON, arrayList5, listW02);
                } else if (ordinal2 == 1) {
                    LocationGroupingUtils locationGroupingUtils2 = this.store.syncLock;
                    ArrayList<Object> arrayList6 = new ArrayList<>();
                    Iterator it6 = arrayList3.iterator();
                    while (it6.hasNext()) {
                        Object next5 = it6.next();
                        if (set.contains(((Beacon) next5).getType())) {
                            arrayList6.add(next5);
                        }
                    }
                    List<Beacon> listW03 = CollectionsKt.flatten(map.values());
                    locationGroupingUtils2.getClass();
                    iterableFilterActive = LocationGroupingUtils.buildOrderedList(DeviceSnapshot.ProfileType.MACHINE, arrayList6, listW03);
                } else if (ordinal2 == 2) {
                    LocationGroupingUtils locationGroupingUtils3 = this.store.syncLock;
                    ArrayList<Object> arrayList7 = new ArrayList<>();
                    Iterator it7 = arrayList3.iterator();
                    while (it7.hasNext()) {
                        Object next6 = it7.next();
                        if (set.contains(((Beacon) next6).getType())) {
                            arrayList7.add(next6);
                        }
                    }
                    locationGroupingUtils3.getClass();
                    iterableFilterActive = LocationGroupingUtils.filterActive(arrayList7);
                } else {
                    if (ordinal2 != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    LocationGroupingUtils locationGroupingUtils4 = this.store.syncLock;
                    ArrayList<Object> arrayList8 = new ArrayList<>();
                    Iterator it8 = arrayList3.iterator();
                    while (it8.hasNext()) {
                        Object next7 = it8.next();
                        if (set.contains(((Beacon) next7).getType())) {
                            arrayList8.add(next7);
                        }
                    }
                    locationGroupingUtils4.getClass();
                    iterableFilterActive = LocationGroupingUtils.filterActive(arrayList8);
                }
                // Save the automatic selection of each type when it differs from the stored one
                for (core.model.Beacon2.BeaconType beaconType : (Set<core.model.Beacon2.BeaconType>) set) {
                    // set2 is null when the map has no entry for this type.
                    Set set2 = (Set) map.get(beaconType);
                    ArrayList arrayList9 = new ArrayList();
                    Iterator it9 = iterableFilterActive.iterator();
                    while (it9.hasNext()) {
                        boolean z = false;
                        Object next8 = it9.next();
                        Beacon beacon = (Beacon) next8;
                        // Only beacons of this type whose source is AUTOMATIC count as the
                        // automatic selection taken from the grouped result.
                        if (beacon.getType() == beaconType && beacon.source == Beacon.SourceType.AUTOMATIC) {
                            z = true;
                        }
                        if (z) {
                            arrayList9.add(next8);
                        }
                    }
                    ArrayList arrayList10 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList9, 10));
                    Iterator it10 = arrayList9.iterator();
                    while (it10.hasNext()) {
                        arrayList10.add(((Beacon) it10.next()).id);
                    }
                    Object savedIds = null;
                    if (set2 != null) {
                        ArrayList arrayList11 = new ArrayList(CollectionsKt.collectionSizeOrDefault(set2, 10));
                        Iterator it11 = set2.iterator();
                        while (it11.hasNext()) {
                            arrayList11.add(((Beacon) it11.next()).id);
                        }
                        savedIds = arrayList11;
                    }
                    // A type with no saved entry is compared against EmptyList.INSTANCE
                    if (savedIds == null) {
                        savedIds = EmptyList.INSTANCE;
                    }
                    // List equality depends on order, and the stored ids come out in the set's
                    // iteration order. For example, automatic [a, b] against stored [a] saves {a,
                    // b}, while two empty lists save nothing. The same ids in a different order
                    // also count as a change.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(arrayList10, savedIds)) {
                        BeaconDao beaconDao = this.store.beaconDao;
                        ArrayList arrayList12 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList9, 10));
                        Iterator it12 = arrayList9.iterator();
                        while (it12.hasNext()) {
                            arrayList12.add(((Beacon) it12.next()).id);
                        }
                        // The ids are stored as a set, so duplicate ids collapse to one entry.
                        beaconDao.saveSelectionPoiIds(beaconType, CollectionsKt.toSet(arrayList12));
                    }
                }
                // The list emitted here holds beacons of every type with their selection states,
                // taken before the t3 filter and the grouping.
                this.store.selectableBeaconsSubject.onNext(arrayList3);
                // The result is always Unit, whatever R the caller declares; the useful effects
                // are the writes through beaconDao and the emission above.
                return (R) Unit.INSTANCE;
            }
        }
    }
}
