/*
 * Stores beacons through a storage DAO and keeps beacon settings in a PreferencesStore: the
 * automatically selected types, a set of POI ids per type, and the last update date. Reads of the
 * beacon table come from one lazily built Observable. It maps the rows to Beacon2 and, on each
 * emission, drops from the automatic selection every type that has no MANUAL beacon, using
 * ManualOnlyTypeRemover. The write methods call the DAO or the preferences directly and return
 * plain values, not reactive types.
 */
package app.data.dao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.api.coroutines.ResultMapper;
import app.db.entity.DbBeacon;
import app.ui.clicks.ConsumerAdapter;
import app.viewmodel2.MappingAdapter;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import core.model.Beacon2;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableDoOnEach;
import io.reactivex.internal.operators.flowable.FlowableMap;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;
import prefs.PreferencesStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Observable;

public final class BeaconRepository implements BeaconDao {
    public static final BeaconRepositoryCompanion Companion = new BeaconRepositoryCompanion();
    /**
     * Holds the beacon Observable. It is built on the first observeAllBeacons call, and that same
     * instance is returned on every later call.
     */
    public final Lazy beacons;
    public final app.storage.BeaconDao dao;
    public final PreferencesStore preferences;

    /**
     * Only stores the collaborators and registers the lazy initializer; no beacon query is made
     * here.
     */
    public BeaconRepository(app.storage.BeaconDao roomDaoInterface, PreferencesStore activeSharedPreferences) {
        this.dao = roomDaoInterface;
        this.preferences = activeSharedPreferences;
        final class FlowInitializer extends Lambda implements Function0 {
            public FlowInitializer() {
                super(0);
            }

            @Override // functions.Function0
            public final Object invoke() {
                BeaconRepository beaconRepository = BeaconRepository.this;
                // Each emitted row list is mapped through BeaconMapper (wrapped by ResultMapper).
                // Then, as the onNext side effect, the list goes to ManualOnlyTypeRemover through
                // ConsumerAdapter before subscribers get it. Errors and completion pass through
                // with empty actions.
                Flowable allBeacons = beaconRepository.dao.getAllBeacons();
                BeaconMapper beaconMapper = BeaconMapper.instance;
                ResultMapper coroutineResultMapper = new ResultMapper(beaconMapper, 1);
                // Every emitted beacon list also updates the automatically selected types
                return new ObservableFromPublisher<>(new FlowableDoOnEach<>(new FlowableMap<>(allBeacons, coroutineResultMapper), new ConsumerAdapter(new ManualOnlyTypeRemover(beaconRepository), 6), io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION));
            }
        }
        this.beacons = LazyKt.lazy(new FlowInitializer());
    }

    @Override // app.data.dao.BeaconDao
    public final void addAutomaticallySelectedType(Beacon2.BeaconType beaconType) {
        // LOCATION is never added to the automatic selection
        if (beaconType != Beacon2.BeaconType.LOCATION) {
            PreferencesStore preferences = this.preferences;
            // This is a read-modify-write of the stored string set. The enum name is added, and
            // adding a name that is already present leaves the set unchanged.
            preferences.putStringSet("automaticallySelected", SetsKt.plus(preferences.getStringSet("automaticallySelected"), beaconType.name()));
        }
    }

    @Override // app.data.dao.BeaconDao
    public final boolean updateBeacon(Beacon2 beacon2) {
        Intrinsics.checkNotNullParameter(beacon2, "coreBeacon");
        // Returns true only when the DAO reports at least one updated row, so a beacon with no
        // stored match gives false.
        return this.dao.update(new DbBeacon(beacon2)) > 0;
    }

    @Override // app.data.dao.BeaconDao
    public final void insertBeacon(Beacon2 beacon2) {
        Intrinsics.checkNotNullParameter(beacon2, "coreBeacon");
        this.dao.insert(new DbBeacon(beacon2));
    }

    @Override // app.data.dao.BeaconDao
    public final Set<String> getSelectionPoiIds(Beacon2.BeaconType displayType) {
        Intrinsics.checkNotNullParameter(displayType, "displayType");
        // The key is the prefix plus the enum name; for example, MACHINE reads
        // selectionPoiIdsMACHINE. saveSelectionPoiIds and observeSelectionPoiIds build the same
        // key.
        return this.preferences.getStringSet("selectionPoiIds" + displayType.name());
    }

    @Override // app.data.dao.BeaconDao
    public final void insertBeacons(ArrayList arrayList) {
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(new DbBeacon((Beacon2) it.next()));
        }
        this.dao.replaceAll(arrayList2);
    }

    @Override // app.data.dao.BeaconDao
    public final BeaconReadFlow observeBeacon(String beaconPoiId) {
        Intrinsics.checkNotNullParameter(beaconPoiId, "beaconPoiId");
        return new BeaconReadFlow(this.dao.getBeaconById(beaconPoiId));
    }

    @Override // app.data.dao.BeaconDao
    public final ObservableMap observeAutomaticallySelectedTypes() {
        // This is the fallback for an unset key: all four names. DisplayTypeMapper then removes
        // LOCATION, so before any add or remove the result holds the other three types.
        Set set = kotlin.collections.SetsKt.setOf(new String[]{"MACHINE", "PERSON", "EQUIPMENT", "LOCATION"});
        Observable observable = this.preferences.observeStringSet("automaticallySelected", set);
        DisplayTypeMapper displayTypeMapper = DisplayTypeMapper.instance;
        return new ObservableMap(observable, new MappingAdapter(displayTypeMapper, 2));
    }

    @Override // app.data.dao.BeaconDao
    public final Observable<List<Beacon2>> observeAllBeacons() {
        // Triggers the lazy build on the first call; the null check guards the cast that follows.
        Object obj = this.beacons.getValue();
        Intrinsics.checkNotNullExpressionValue(obj, "getValue(...)");
        return (Observable) obj;
    }

    @Override // app.data.dao.BeaconDao
    public final Observable<Long> observeLastUpdateDate() {
        // 0 is the default for an unset key.
        return this.preferences.observeLong("beaconsLastUpdateDate", 0L);
    }

    @Override // app.data.dao.BeaconDao
    public final Observable<Set<String>> observeSelectionPoiIds(Beacon2.BeaconType displayType) {
        // Passes an empty set as the default for an unset key.
        return this.preferences.observeStringSet("selectionPoiIds" + displayType.name(), EmptySet.INSTANCE);
    }

    @Override // app.data.dao.BeaconDao
    public final void removeAutomaticallySelectedType(Beacon2.BeaconType beaconType) {
        Intrinsics.checkNotNullParameter(beaconType, "coreDisplayType");
        PreferencesStore preferences = this.preferences;
        // Removing a name that is not in the set leaves the set unchanged. LOCATION is not
        // filtered here, unlike in addAutomaticallySelectedType.
        preferences.putStringSet("automaticallySelected", SetsKt.minus(preferences.getStringSet("automaticallySelected"), beaconType.name()));
    }

    @Override // app.data.dao.BeaconDao
    public final void saveSelectionPoiIds(Beacon2.BeaconType displayType, Set<String> set) {
        Intrinsics.checkNotNullParameter(displayType, "displayType");
        this.preferences.putStringSet("selectionPoiIds" + displayType.name(), set);
    }

    @Override // app.data.dao.BeaconDao
    public final void setLastUpdateDate(long lastUpdateDate) {
        this.preferences.putLong("beaconsLastUpdateDate", lastUpdateDate);
    }

    public static final class BeaconRepositoryCompanion {
    }
}
