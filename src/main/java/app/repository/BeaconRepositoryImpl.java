package app.repository;

import app.api2.ServiceLocator;
import app.beacon.BeaconScanner;
import app.beacon.DateFormatter;
import app.beacon.api.BeaconApi;
import app.beacon.api.DeleteBeaconCoroutine;
import app.beacon.api.GetAllBeaconsCoroutine;
import app.ui.clicks.ConsumerAdapter;
import app.api.coroutines.ResultMapper;
import app.data.dao.BeaconDao;
import app.data.dao.TrackingStore;
import app.data.dao.UserDataSource;
import app.main.viewmodel.MappingFunction;
import app.map.LambdaConsumer;
import core.model.Beacon2;
import app.startup.CallbackConsumer;
import app.startup.DispatchingMapper;
import app.viewmodel2.MappingAdapter;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Joins live scan results with stored beacons, selection state and user and location data. The
 * three streams held in the *Lazy fields are built by the initializer classes below and read
 * through getValue().
 */
public final class BeaconRepositoryImpl implements BeaconRepository {
    public final BeaconDao beaconDao;
    public final BeaconScanner beaconScanner;
    public final DateFormatter timestampProvider;
    public final UserDataSource userDao;
    public final TrackingStore locationDao;
    public final wc.s_2 scheduler;
    public final ServiceLocator backendApi;
    public final yc.b_2 compositeDisposable = new yc.b_2();
    public final JsonWriter syncLock = new JsonWriter();
    /**
     * Keyed by beacon uid. Each scan batch replaces it with a new map that holds only recently
     * seen beacons, so the field cannot be final.
     */
    public AbstractMap beaconsByUid = new ConcurrentHashMap<>();
    public final ud.a_2<List<Beacon2>> beaconsSubject;
    public final ud.a_2<Boolean> manualModeSubject;
    public final wc.n_2<List<Beacon2>> allBeacons;
    public final ud.a_2<Boolean> scanEnabledSubject;
    public final ud.a_2<List<Beacon2>> selectableBeaconsSubject;
    public final xd.k_2 stateLazy;
    public final xd.k_2 beaconsLazy;
    public final xd.k_2 manualBeaconsLazy;
    public ed.h_2 scanSubscription;

    public BeaconRepositoryImpl(BeaconDao beaconDao, BeaconScanner beaconScanner, DateFormatter dateFormatter, UserDataSource userDataSource, TrackingStore trackingStore, wc.s_2 scheduler, ServiceLocator backendApi) {
        this.beaconDao = beaconDao;
        this.beaconScanner = beaconScanner;
        this.timestampProvider = dateFormatter;
        this.userDao = userDataSource;
        this.locationDao = trackingStore;
        this.scheduler = scheduler;
        this.backendApi = backendApi;
        this.beaconsSubject = new ud.a_2<>();
        // Starts false. refresh() sets it true and disconnect() sets it false. observeActive
        // treats true as active even when no stored beacon is automatic.
        this.manualModeSubject = ud.a_2.G(Boolean.FALSE);
        this.allBeacons = beaconDao.observeAllBeacons();
        // Starts true. observeSyncing returns this same subject, and it is the first input of the
        // state stream.
        this.scanEnabledSubject = ud.a_2.G(Boolean.TRUE);
        // observeActive pushes this same initial value again whenever no stored beacon is
        // automatic.
        this.selectableBeaconsSubject = ud.a_2.G(yd.u_2.t);
        final class StateInitializer extends le.k_2 implements ke.a_2 {
            StateInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BeaconRepositoryImpl repository = BeaconRepositoryImpl.this;
                // The five inputs are the scan-enabled flag, scanner state, location, current user
                // and the active flag. The combiner receives them in that order.
                wc.n_2 combined = wc.n_2.h(repository.scanEnabledSubject, repository.observeEnabled(), repository.locationDao.observeLocation(), repository.userDao.observeCurrentUser(), repository.observeActive(), new a1.i0_2());
                le.i_2.b(combined, "Observable.combineLatest…on(t1, t2, t3, t4, t5) })");
                wc.n_2 observed = combined.v(td.a_2.c);
                ProfileSyncTrigger profileSyncTrigger = new ProfileSyncTrigger(repository);
                ConsumerAdapter consumerAdapter = new ConsumerAdapter(profileSyncTrigger, 9);
                cd.a_2.h_2 emptyConsumer = cd.a_2.d;
                cd.a_2.g_2 emptyAction = cd.a_2.c;
                id.g_2 withSync = new id.g_2<>(observed, consumerAdapter, emptyConsumer, emptyAction);
                ExceptionReporter exceptionReporter = ExceptionReporter.INSTANCE;
                return new id.v_2<>(new id.g_2<>(withSync, emptyConsumer, new DispatchingMapper(exceptionReporter, 7), emptyAction));
            }
        }
        // getRefresher reads this stream and casts it to wc.a_2.
        this.stateLazy = c3.r_2.E(new StateInitializer());
        final class BeaconsInitializer extends le.k_2 implements ke.a_2 {
            BeaconsInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BeaconRepositoryImpl repository = BeaconRepositoryImpl.this;
                ud.a_2<List<Beacon2>> beacons = repository.beaconsSubject;
                gd.q_2 currentUser = repository.userDao.getCurrentUser();
                TimestampSelector timestampSelector = TimestampSelector.INSTANCE;
                gd.q_2 mappedUser = new gd.q_2<>(currentUser, new MappingAdapter(timestampSelector, 10));
                // beaconsSubject gets its values only from refreshBeacons. It has no initial
                // value, unlike the other subjects.
                wc.n_2 combined = wc.n_2.h(beacons, new id.s_2<>(mappedUser), repository.observeCategories(), repository.beaconDao.observeAllBeacons(), repository.observeBeaconsByType(), new SelectionReducer<>(repository));
                le.i_2.b(combined, "Observable.combineLatest…on(t1, t2, t3, t4, t5) })");
                return combined;
            }
        }
        this.beaconsLazy = c3.r_2.E(new BeaconsInitializer());
        final class ManualBeaconsInitializer extends le.k_2 implements ke.a_2 {
            ManualBeaconsInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BeaconRepositoryImpl repository = BeaconRepositoryImpl.this;
                // Only stored beacons with MANUAL selection mode get through; ProfileBeaconsMapper
                // then maps them. observeBeacons combines this with the selectable beacons.
                return new id.o_2<>(new id.y_2<>(repository.beaconDao.observeAllBeacons(), new ResultMapper(ManualBeaconFilter.INSTANCE, 11)), new DispatchingMapper(new ProfileBeaconsMapper(repository), 7));
            }
        }
        this.manualBeaconsLazy = c3.r_2.E(new ManualBeaconsInitializer());
    }

    /**
     * Only the scanner is stopped. Subscriptions stay until close() or setCategory clears them.
     */
    @Override
    public final void clearAll() {
        this.beaconScanner.stop();
    }

    @Override
    public final kotlinx.coroutines.flow.e_2<Beacon2> observeBeacon(String beaconId) {
        return this.beaconDao.observeBeacon(beaconId);
    }

    @Override
    public final wc.n_2<Boolean> observeEnabled() {
        return this.beaconScanner.getState();
    }

    @Override
    public final wc.n_2<Long> observeCount() {
        return this.beaconDao.observeLastUpdateDate();
    }

    @Override
    public final wc.n_2<Set<Beacon2.BeaconType>> observeCategories() {
        return this.beaconDao.observeAutomaticallySelectedTypes();
    }

    /**
     * Maps each of the four beacon types to its selected beacons. The four sources must stay in
     * the order MACHINE, PERSON, EQUIPMENT, LOCATION, because SelectionCombiner pairs its
     * arguments with types by position.
     */
    public final wc.n_2<Map<Beacon2.BeaconType, Set<Beacon2>>> observeBeaconsByType() {
        Beacon2.BeaconType beaconType = Beacon2.BeaconType.MACHINE;
        BeaconDao beaconDao = this.beaconDao;
        wc.n_2 combined = wc.n_2.l(new id.f_2<>(beaconDao.observeSelectionPoiIds(beaconType)), new id.f_2<>(beaconDao.observeSelectionPoiIds(Beacon2.BeaconType.PERSON)), new id.f_2<>(beaconDao.observeSelectionPoiIds(Beacon2.BeaconType.EQUIPMENT)), new id.f_2<>(beaconDao.observeSelectionPoiIds(Beacon2.BeaconType.LOCATION)), new SelectionCombiner<>());
        le.i_2.b(combined, "Observable.combineLatest…nction(t1, t2, t3, t4) })");
        wc.n_2 distinct = new id.f_2<>(combined);
        final class SelectedBeaconsSwitcher extends le.k_2 implements ke.l {
            SelectedBeaconsSwitcher() {
                super(1);
            }

            @Override
            public final Object m(Object obj) {
                Map map = (Map) obj;
                le.i_2.f(map, "selectedBeacons");
                wc.n_2 observable = BeaconRepositoryImpl.this.beaconDao.observeAllBeacons();
                SelectedBeaconsMapper selectedBeaconsMapper = new SelectedBeaconsMapper(map);
                return new id.y_2<>(observable, new ResultMapper(selectedBeaconsMapper, 12));
            }
        }
        // A new selection map replaces the previous inner stream, so stored beacons are always
        // matched against the latest selection.
        wc.n_2 switched = distinct.B(new MappingFunction(new SelectedBeaconsSwitcher(), 5));
        le.i_2.e(switched, "switchMap(...)");
        return switched;
    }

    @Override
    public final ud.a_2<Boolean> observeSyncing() {
        return this.scanEnabledSubject;
    }

    /**
     * equipmentService must be set before this is called; if it is null, the call throws. A
     * suspended result is passed back unchanged so the caller suspends. Otherwise xd.o_2.a is
     * returned whatever the delete returned.
     */
    @Override
    public final Object deleteBeacon(String beaconId, be.d_2<? super xd.o_2> continuation) {
        ServiceLocator serviceLocator = this.backendApi;
        BeaconApi beaconApi = serviceLocator.equipmentService;
        if (beaconApi == null) {
            le.i_2.l("_beaconApi");
            throw null;
        }
        Object result = beaconApi.execute(new DeleteBeaconCoroutine(beaconApi, beaconId, null), continuation);
        return result == ce.a_2.COROUTINE_SUSPENDED ? result : xd.o_2.a;
    }

    @Override
    public final void refresh() {
        this.manualModeSubject.d(Boolean.TRUE);
    }

    @Override
    public final wc.n_2<List<Beacon2>> observeBeacons() {
        ud.a_2<List<Beacon2>> subject = this.selectableBeaconsSubject;
        wc.n_2 observed = new id.f_2<>(subject).v(td.a_2.a);
        SelectableBeaconFilter selectableBeaconFilter = SelectableBeaconFilter.INSTANCE;
        id.y_2 selectable = new id.y_2<>(observed, new DispatchingMapper(selectableBeaconFilter, 5));
        Object value = this.manualBeaconsLazy.getValue();
        le.i_2.e(value, "getValue(...)");
        // Selectable beacons exclude UNKNOWN and UNSELECTABLE ones. BeaconSupplyCombiner receives
        // this list first and the manual list second.
        wc.n_2 combined = wc.n_2.j(selectable, (wc.n_2) value, new BeaconSupplyCombiner<>());
        le.i_2.b(combined, "Observable.combineLatest…ombineFunction(t1, t2) })");
        return combined;
    }

    @Override
    public final id.y_2 getSettings() {
        ud.a_2<List<Beacon2>> subject = this.selectableBeaconsSubject;
        wc.n_2 observed = new id.f_2<>(subject).v(td.a_2.a);
        return new id.y_2<>(observed, new ResultMapper(UnknownBeaconFilter.INSTANCE, 9));
    }

    @Override
    public final ValuesFlow getLocalStore() {
        return new ValuesFlow(c3.s_2.h(a5.a_2.h(observeBeaconsByType())));
    }

    /**
     * True when any stored beacon is AUTOMATIC or manual mode is on.
     */
    @Override
    public final wc.n_2<Boolean> observeActive() {
        wc.n_2 observable = this.beaconDao.observeAllBeacons();
        id.y_2 automaticBeacons = new id.y_2<>(observable, new MappingAdapter(AutomaticBeaconFilter.INSTANCE, 8));
        wc.n_2 combined = wc.n_2.j(automaticBeacons, this.manualModeSubject, new ad.b_2() {
            @Override
            public final Object apply(Object obj, Object obj2) {
                le.i_2.g(obj, "t1");
                le.i_2.g(obj2, "t2");
                Boolean manual = (Boolean) obj2;
                Boolean automatic = (Boolean) obj;
                // This runs on every emission of either input, including manual-mode toggles. The
                // selectable list is reset whenever no stored beacon is automatic.
                if (!automatic.booleanValue()) {
                    BeaconRepositoryImpl.this.selectableBeaconsSubject.d(yd.u_2.t);
                }
                return Boolean.valueOf(automatic.booleanValue() || manual.booleanValue());
            }
        });
        le.i_2.b(combined, "Observable.combineLatest…ombineFunction(t1, t2) })");
        return combined;
    }

    @Override
    public final void disconnect() {
        this.manualModeSubject.d(Boolean.FALSE);
    }

    @Override
    public final wc.n_2<List<Beacon2>> observeAllBeacons() {
        return this.allBeacons;
    }

    /**
     * Like deleteBeacon, this throws when equipmentService is not set.
     */
    @Override
    public final kotlinx.coroutines.flow.n_2 getEvents() {
        ServiceLocator serviceLocator = this.backendApi;
        BeaconApi beaconApi = serviceLocator.equipmentService;
        if (beaconApi != null) {
            return new kotlinx.coroutines.flow.n_2(c3.s_2.r(new ServerBeaconsFlow(new kotlinx.coroutines.flow.g0_2<>(new GetAllBeaconsCoroutine(beaconApi, null)), this), kotlinx.coroutines.l0_2.a), new UpdateServerBeaconsErrorHandler(null));
        }
        le.i_2.l("_beaconApi");
        throw null;
    }

    @Override
    public final wc.n_2<Map<Beacon2.BeaconType, Set<Beacon2>>> observeGrouped() {
        return observeBeaconsByType();
    }

    @Override
    public final wc.a_2 getRefresher() {
        Object value = this.stateLazy.getValue();
        le.i_2.e(value, "getValue(...)");
        return (wc.a_2) value;
    }

    /**
     * The scan subscription is disposed only if one was ever assigned.
     */
    @Override
    public final void close() {
        ed.h_2 subscription = this.scanSubscription;
        if (subscription != null) {
            bd.c_2.k(subscription);
        }
        this.compositeDisposable.d();
    }

    /**
     * A beacon without a serverId is created; one with a serverId is updated. Each branch uses its
     * own mapper and follow-up step.
     */
    @Override
    public final jd.p_2 getDetails(Beacon2 beacon) {
        String serverId = beacon.serverId;
        if (serverId == null) {
            jd.a_2 created = a1.i0_2.J(new CreateBeaconCoroutine(this, beacon, null));
            jd.l mapped = new jd.l<>(created, new MappingAdapter(BeaconToCoreMapper.INSTANCE, 9));
            BeaconSaveHandler beaconSaveHandler = new BeaconSaveHandler(this);
            return new jd.f_2<>(mapped, new CallbackConsumer(beaconSaveHandler, 5)).h(td.a_2.c);
        }
        jd.a_2 updated = a1.i0_2.J(new UpdateBeaconAction(this, serverId, beacon, null));
        jd.l mapped = new jd.l<>(updated, new DispatchingMapper(BeaconToCoreMapper2.INSTANCE, 6));
        ProfileCacheCheck profileCacheCheck = new ProfileCacheCheck(this);
        return new jd.f_2<>(mapped, new DispatchingMapper(profileCacheCheck, 6)).h(td.a_2.c);
    }

    /**
     * The flag is inverted: selected=true removes the type from the automatically selected types,
     * and false adds it. Clearing the composite first lets refreshBeacons below subscribe again.
     */
    @Override
    public final void setCategory(Beacon2 beacon, Beacon2.BeaconType beaconType, boolean selected) {
        this.compositeDisposable.d();
        BeaconDao beaconDao = this.beaconDao;
        if (selected) {
            beaconDao.removeAutomaticallySelectedType(beaconType);
        } else {
            beaconDao.addAutomaticallySelectedType(beaconType);
        }
        String poiId = beacon != null ? beacon.poiId : null;
        // The type's selection is replaced by the beacon's poiId. It becomes yd.w_2.t when the
        // beacon or its poiId is null.
        beaconDao.saveSelectionPoiIds(beaconType, poiId != null ? c3.r_2.K(poiId) : yd.w_2.t);
        refreshBeacons();
    }

    public final void refreshBeacons() {
        yc.b_2 compositeDisposable = this.compositeDisposable;
        int size = 0;
        // Subscriptions are only started while the composite holds none
        if (!compositeDisposable.u) {
            // The flag is read again under the lock because it can change between the unlocked
            // read and acquiring the lock.
            synchronized (compositeDisposable) {
                if (!compositeDisposable.u) {
                    od.e_2 resources = compositeDisposable.t;
                    if (resources != null) {
                        size = resources.b;
                    }
                }
            }
        }
        if (size == 0) {
            wc.n_2<List<Beacon2>> beacons = this.beaconScanner.getBeacons();
            wc.s_2 workScheduler = td.a_2.a;
            wc.n_2 observedBeacons = beacons.v(workScheduler);
            final class ScanResultHandler extends le.k_2 implements ke.l {
                ScanResultHandler() {
                    super(1);
                }

                @Override
                public final Object m(Object obj) {
                    List<Beacon2> list = (List) obj;
                    le.i_2.c(list);
                    BeaconRepositoryImpl repository = BeaconRepositoryImpl.this;
                    DateFormatter timestamps = repository.timestampProvider;
                    // A known uid keeps its stored beacon and gains a detection stamped now. That
                    // detection copies the range and signal of the scanned beacon's last
                    // detection, or uses UNKNOWN and 0 if there is none. An unknown uid is stored
                    // as scanned.
                    for (Beacon2 scanned : list) {
                        Beacon2 known = (Beacon2) repository.beaconsByUid.get(scanned.getUid());
                        if (known != null) {
                            Beacon2.Detection last = yd.s_2.q1(scanned.detections);
                            Beacon2.Range range = last != null ? last.range : null;
                            if (range == null) {
                                range = Beacon2.Range.UNKNOWN;
                            }
                            Beacon2.Detection latest = yd.s_2.q1(scanned.detections);
                            int signalStrength = latest != null ? latest.signalStrength : 0;
                            known.detections.add(new Beacon2.Detection(timestamps.now(), range, signalStrength));
                            repository.beaconsByUid.put(scanned.getUid(), known);
                        } else {
                            repository.beaconsByUid.put(scanned.getUid(), scanned);
                        }
                    }
                    AbstractMap current = repository.beaconsByUid;
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    for (Object item : current.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        long now = timestamps.now();
                        // The check is inclusive. With now=100000, a beacon last seen at 40000 is
                        // kept (40000+60000 >= 100000), and one last seen at 39999 is dropped.
                        Beacon2.Detection last = yd.s_2.q1(((Beacon2) entry.getValue()).detections);
                        // Keep beacons detected within the last minute
                        if ((last != null ? last.timestamp : Long.MAX_VALUE) + 60000L >= now) {
                            linkedHashMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                    LinkedHashMap recent = yd.d0_2.T0(linkedHashMap);
                    repository.beaconsByUid = recent;
                    for (Object value : recent.values()) {
                        Beacon2 beacon = (Beacon2) value;
                        // The detection check is strict, unlike the beacon check above. At the
                        // same now, a beacon whose newest detection is exactly 60000 ms old stays
                        // in the map with no detections.
                        long cutoff = timestamps.now() - 60000L;
                        ArrayList arrayList = new ArrayList();
                        for (Object detection : beacon.detections) {
                            if (((Beacon2.Detection) detection).timestamp > cutoff) {
                                arrayList.add(detection);
                            }
                        }
                        beacon.detections = yd.s_2.E1(arrayList);
                    }
                    List current2 = yd.s_2.D1((Iterable) repository.beaconsByUid.values());
                    // The snapshot of the remaining beacons feeds the beacons stream.
                    repository.beaconsSubject.d(current2);
                    return xd.o_2.a;
                }
            }
            ScanResultHandler scanResultHandler = new ScanResultHandler();
            ed.h_2 beaconSubscription = observedBeacons.y(new LambdaConsumer(scanResultHandler, 2));
            yc.b_2 compositeDisposable2 = this.compositeDisposable;
            le.i_2.g(compositeDisposable2, "compositeDisposable");
            // Adding the subscription to the composite makes its size nonzero, so later calls to
            // refreshBeacons subscribe nothing until the composite is cleared.
            compositeDisposable2.c(beaconSubscription);
            wc.n_2 observedState = ((wc.n_2) this.beaconsLazy.getValue()).v(workScheduler);
            // Uses the same empty consumer as the state stream. It subscribes only to keep the
            // combined beacons stream running; emissions are not read here.
            ed.h_2 stateSubscription = new ed.h_2<>(cd.a_2.d, cd.a_2.e);
            observedState.e(stateSubscription);
            yc.b_2 compositeDisposable3 = this.compositeDisposable;
            le.i_2.g(compositeDisposable3, "compositeDisposable");
            compositeDisposable3.c(stateSubscription);
        }
    }
}
