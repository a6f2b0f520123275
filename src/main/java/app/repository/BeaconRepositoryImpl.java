/*
 * Turns raw scanner batches into a time-limited map of recently seen beacons, and exposes Rx and
 * coroutine streams built from the DAO, the scanner and several subjects. refreshBeacons starts
 * two subscriptions on the shared single scheduler: one folds each scan batch into beaconsByUid
 * and pushes a snapshot into beaconsSubject, the other keeps the beaconsLazy combination alive.
 * Both live in compositeDisposable, which setCategory and close clear, so a later refreshBeacons
 * call starts them again. manualModeSubject, toggled by refresh and disconnect, and whether any
 * AUTOMATIC beacon exists decide observeActive, which also empties selectableBeaconsSubject when
 * there is no AUTOMATIC beacon. Server calls go through backendApi.equipmentService and throw when
 * it is unset.
 */
package app.repository;

import app.api2.ServiceLocator;
import app.beacon.BeaconScanner;
import app.beacon.DateFormatter;
import app.beacon.api.BeaconApi;
import app.repository.tasks.DeleteBeaconCoroutine;
import app.repository.tasks.GetAllBeaconsCoroutine;
import app.repository.tasks.CreateBeaconCoroutine;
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

public final class BeaconRepositoryImpl implements BeaconRepository {
    public final BeaconDao beaconDao;
    public final BeaconScanner beaconScanner;
    /**
     * Its now() stamps each appended detection and anchors the 60000 pruning window used when scan
     * batches are handled.
     */
    public final DateFormatter timestampProvider;
    public final UserDataSource userDao;
    public final TrackingStore locationDao;
    public final io.reactivex.Scheduler scheduler;
    public final ServiceLocator backendApi;
    /**
     * Holds the scan and beaconsLazy subscriptions started by refreshBeacons; it is only ever
     * cleared, never disposed, so it stays usable and refreshBeacons can add to it again.
     */
    public final io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    public final LocationGroupingUtils syncLock = new LocationGroupingUtils();
    /**
     * Recently seen beacons keyed by uid. It starts as a ConcurrentHashMap and is replaced by a
     * LinkedHashMap copy after each scan batch, which is why it is typed as AbstractMap.
     */
    public AbstractMap beaconsByUid = new ConcurrentHashMap<>();
    /**
     * Receives a snapshot list of beaconsByUid after each scan batch; it has no initial value, so
     * streams combining it stay silent until the first batch is handled.
     */
    public final io.reactivex.subjects.BehaviorSubject<List<Beacon2>> beaconsSubject;
    /**
     * Starts false; refresh sets it true and disconnect sets it false, and observeActive ORs it
     * with the automatic-beacon check.
     */
    public final io.reactivex.subjects.BehaviorSubject<Boolean> manualModeSubject;
    /**
     * Taken once from the DAO at construction and returned by observeAllBeacons; other methods ask
     * the DAO for a fresh stream instead.
     */
    public final io.reactivex.Observable<List<Beacon2>> allBeacons;
    /**
     * Starts true and is handed out directly by observeSyncing; it is also the first input of the
     * refresher combination.
     */
    public final io.reactivex.subjects.BehaviorSubject<Boolean> scanEnabledSubject;
    /**
     * Starts as an empty list; observeActive pushes an empty list into it whenever no AUTOMATIC
     * beacon exists, and observeBeacons and getSettings read it.
     */
    public final io.reactivex.subjects.BehaviorSubject<List<Beacon2>> selectableBeaconsSubject;
    public final kotlin.Lazy stateLazy;
    public final kotlin.Lazy beaconsLazy;
    public final kotlin.Lazy manualBeaconsLazy;
    public io.reactivex.internal.observers.LambdaObserver scanSubscription;

    public BeaconRepositoryImpl(BeaconDao beaconDao, BeaconScanner beaconScanner, DateFormatter dateFormatter, UserDataSource userDataSource, TrackingStore trackingStore, io.reactivex.Scheduler scheduler, ServiceLocator backendApi) {
        this.beaconDao = beaconDao;
        this.beaconScanner = beaconScanner;
        this.timestampProvider = dateFormatter;
        this.userDao = userDataSource;
        this.locationDao = trackingStore;
        this.scheduler = scheduler;
        this.backendApi = backendApi;
        this.beaconsSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.manualModeSubject = io.reactivex.subjects.BehaviorSubject.createDefault(Boolean.FALSE);
        this.allBeacons = beaconDao.observeAllBeacons();
        this.scanEnabledSubject = io.reactivex.subjects.BehaviorSubject.createDefault(Boolean.TRUE);
        this.selectableBeaconsSubject = io.reactivex.subjects.BehaviorSubject.createDefault(kotlin.collections.EmptyList.INSTANCE);
        // Builds the refresher on first use: the latest scan flag, scanner state, location,
        // current user and active flag are combined, each combination triggers ProfileSyncTrigger
        // on the io scheduler, errors go to ExceptionReporter, and the values are then dropped so
        // only completion or error is left.
        final class StateInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            StateInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BeaconRepositoryImpl repository = BeaconRepositoryImpl.this;
                // combineLatest emits only after all five sources have emitted at least once, then
                // again on every change of any of them.
                io.reactivex.Observable combined = io.reactivex.Observable.combineLatest(repository.scanEnabledSubject, repository.observeEnabled(), repository.locationDao.observeLocation(), repository.userDao.observeCurrentUser(), repository.observeActive(), new a1.i0_2());
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(combined, "Observable.combineLatest…on(t1, t2, t3, t4, t5) })");
                io.reactivex.Observable observed = combined.observeOn(io.reactivex.schedulers.Schedulers.io());
                ProfileSyncTrigger profileSyncTrigger = new ProfileSyncTrigger(repository);
                ConsumerAdapter consumerAdapter = new ConsumerAdapter(profileSyncTrigger, 9);
                io.reactivex.functions.Consumer emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
                io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
                // The arguments are source, onNext, onError, onComplete and onAfterTerminate, so
                // this stage only adds the onNext callback; the next stage adds only an onError
                // callback.
                io.reactivex.internal.operators.observable.ObservableDoOnEach withSync = new io.reactivex.internal.operators.observable.ObservableDoOnEach<>(observed, consumerAdapter, emptyConsumer, emptyAction, emptyAction);
                ExceptionReporter exceptionReporter = ExceptionReporter.INSTANCE;
                return new io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable<>(new io.reactivex.internal.operators.observable.ObservableDoOnEach<>(withSync, emptyConsumer, new DispatchingMapper(exceptionReporter, 7), emptyAction, emptyAction));
            }
        }
        // getRefresher reads this stream and casts it to io.reactivex.Completable.
        this.stateLazy = kotlin.LazyKt.lazy(new StateInitializer());
        // Builds on first use the combination of scanned beacons, the user mapped by
        // TimestampSelector, automatically selected types, all DAO beacons and the per-type
        // selections, reduced by SelectionReducer; refreshBeacons subscribes to it and discards
        // every value.
        final class BeaconsInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            BeaconsInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BeaconRepositoryImpl repository = BeaconRepositoryImpl.this;
                io.reactivex.subjects.BehaviorSubject<List<Beacon2>> beacons = repository.beaconsSubject;
                io.reactivex.internal.operators.flowable.FlowableMap currentUser = repository.userDao.getCurrentUser();
                TimestampSelector timestampSelector = TimestampSelector.INSTANCE;
                io.reactivex.internal.operators.flowable.FlowableMap mappedUser = new io.reactivex.internal.operators.flowable.FlowableMap<>(currentUser, new MappingAdapter(timestampSelector, 10));
                io.reactivex.Observable combined = io.reactivex.Observable.combineLatest(beacons, new io.reactivex.internal.operators.observable.ObservableFromPublisher<>(mappedUser), repository.observeCategories(), repository.beaconDao.observeAllBeacons(), repository.observeBeaconsByType(), new SelectionReducer<>(repository));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(combined, "Observable.combineLatest…on(t1, t2, t3, t4, t5) })");
                return combined;
            }
        }
        this.beaconsLazy = kotlin.LazyKt.lazy(new BeaconsInitializer());
        // Builds on first use a stream of the DAO beacons filtered to MANUAL coupling, each
        // filtered list flat-mapped to a Single through ProfileBeaconsMapper; the false argument
        // means an error is not delayed until the other Singles finish.
        final class ManualBeaconsInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            ManualBeaconsInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                BeaconRepositoryImpl repository = BeaconRepositoryImpl.this;
                return new io.reactivex.internal.operators.observable.ObservableFlatMapSingle<>(new io.reactivex.internal.operators.observable.ObservableMap<>(repository.beaconDao.observeAllBeacons(), new ResultMapper(ManualBeaconFilter.INSTANCE, 11)), new DispatchingMapper(new ProfileBeaconsMapper(repository), 7), false);
            }
        }
        this.manualBeaconsLazy = kotlin.LazyKt.lazy(new ManualBeaconsInitializer());
    }

    @Override
    public final void clearAll() {
        // Only stops the scanner; subscriptions in compositeDisposable and the beaconsByUid map
        // are left as they are.
        this.beaconScanner.stop();
    }

    @Override
    public final kotlinx.coroutines.flow.Flow<Beacon2> observeBeacon(String beaconId) {
        return this.beaconDao.observeBeacon(beaconId);
    }

    @Override
    public final io.reactivex.Observable<Boolean> observeEnabled() {
        return this.beaconScanner.getState();
    }

    @Override
    public final io.reactivex.Observable<Long> observeCount() {
        // Passes through the DAO's last-update-date stream as is.
        return this.beaconDao.observeLastUpdateDate();
    }

    @Override
    public final io.reactivex.Observable<Set<Beacon2.BeaconType>> observeCategories() {
        return this.beaconDao.observeAutomaticallySelectedTypes();
    }

    /**
     * Emits the result of SelectedBeaconsMapper applied to all DAO beacons, using the latest
     * per-type selection map built from the four selection poi-id streams.
     */
    public final io.reactivex.Observable<Map<Beacon2.BeaconType, Set<Beacon2>>> observeBeaconsByType() {
        Beacon2.BeaconType beaconType = Beacon2.BeaconType.MACHINE;
        BeaconDao beaconDao = this.beaconDao;
        // Each poi-id stream is de-duplicated on its own so a repeated equal set does not rebuild
        // the map; the map only appears once all four types have emitted.
        io.reactivex.Observable combined = io.reactivex.Observable.combineLatest(new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged<>(beaconDao.observeSelectionPoiIds(beaconType), io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate()), new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged<>(beaconDao.observeSelectionPoiIds(Beacon2.BeaconType.PERSON), io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate()), new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged<>(beaconDao.observeSelectionPoiIds(Beacon2.BeaconType.EQUIPMENT), io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate()), new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged<>(beaconDao.observeSelectionPoiIds(Beacon2.BeaconType.LOCATION), io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate()), new SelectionCombiner<>());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(combined, "Observable.combineLatest…nction(t1, t2, t3, t4) })");
        // The combined map is de-duplicated too, so an equal map does not restart the switchMap
        // below.
        io.reactivex.Observable distinct = new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged<>(combined, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate());
        final class SelectedBeaconsSwitcher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            SelectedBeaconsSwitcher() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Map map = (Map) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "selectedBeacons");
                io.reactivex.Observable observable = BeaconRepositoryImpl.this.beaconDao.observeAllBeacons();
                SelectedBeaconsMapper selectedBeaconsMapper = new SelectedBeaconsMapper(map);
                return new io.reactivex.internal.operators.observable.ObservableMap<>(observable, new ResultMapper(selectedBeaconsMapper, 12));
            }
        }
        // switchMap disposes the previous inner DAO subscription whenever a new selection map
        // arrives, so an old selection is not applied to later beacon lists.
        io.reactivex.Observable switched = distinct.switchMap(new MappingFunction(new SelectedBeaconsSwitcher(), 5));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(switched, "switchMap(...)");
        return switched;
    }

    @Override
    public final io.reactivex.subjects.BehaviorSubject<Boolean> observeSyncing() {
        // Returns the subject itself, so a caller can also push values into it.
        return this.scanEnabledSubject;
    }

    /**
     * equipmentService must be set before this is called; if it is null, the call throws. A
     * suspended result is passed back unchanged so the caller suspends. Otherwise kotlin.Unit.INSTANCE is
     * returned whatever the delete returned.
     */
    @Override
    public final Object deleteBeacon(String beaconId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        ServiceLocator serviceLocator = this.backendApi;
        BeaconApi beaconApi = serviceLocator.equipmentService;
        if (beaconApi == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_beaconApi");
            throw null;
        }
        Object result = beaconApi.execute(new DeleteBeaconCoroutine(beaconApi, beaconId, null), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }

    @Override
    public final void refresh() {
        // Turns manual mode on, which makes observeActive emit true even without an AUTOMATIC
        // beacon.
        this.manualModeSubject.onNext(Boolean.TRUE);
    }

    @Override
    public final io.reactivex.Observable<List<Beacon2>> observeBeacons() {
        io.reactivex.subjects.BehaviorSubject<List<Beacon2>> subject = this.selectableBeaconsSubject;
        // Only changed lists pass, and they are handled on the shared single scheduler before
        // SelectableBeaconFilter runs.
        io.reactivex.Observable observed = new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged<>(subject, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate()).observeOn(io.reactivex.schedulers.Schedulers.single());
        SelectableBeaconFilter selectableBeaconFilter = SelectableBeaconFilter.INSTANCE;
        io.reactivex.internal.operators.observable.ObservableMap selectable = new io.reactivex.internal.operators.observable.ObservableMap<>(observed, new DispatchingMapper(selectableBeaconFilter, 5));
        Object value = this.manualBeaconsLazy.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        // Emits once both the filtered list and the manual beacon stream have a value;
        // BeaconSupplyCombiner puts manual beacons first, so selectable [A] and manual [M] give
        // [M, A].
        io.reactivex.Observable combined = io.reactivex.Observable.combineLatest(selectable, (io.reactivex.Observable) value, new BeaconSupplyCombiner<>());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(combined, "Observable.combineLatest…ombineFunction(t1, t2) })");
        return combined;
    }

    @Override
    public final io.reactivex.internal.operators.observable.ObservableMap getSettings() {
        io.reactivex.subjects.BehaviorSubject<List<Beacon2>> subject = this.selectableBeaconsSubject;
        io.reactivex.Observable observed = new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged<>(subject, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate()).observeOn(io.reactivex.schedulers.Schedulers.single());
        // Same de-duplicated, single-scheduler source as observeBeacons, but filtered by
        // UnknownBeaconFilter and not combined with manual beacons.
        return new io.reactivex.internal.operators.observable.ObservableMap<>(observed, new ResultMapper(UnknownBeaconFilter.INSTANCE, 9));
    }

    @Override
    public final ValuesFlow getLocalStore() {
        // Converts the per-type map through SelectedBeaconsByUid into a Flow, drops consecutive
        // equal values and wraps the Flow in ValuesFlow.
        return new ValuesFlow(kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(kotlinx.coroutines.rx2.RxConvertKt.asFlow(observeBeaconsByType().map(SelectedBeaconsByUid.INSTANCE))));
    }

    @Override
    public final io.reactivex.Observable<Boolean> observeActive() {
        io.reactivex.Observable observable = this.beaconDao.observeAllBeacons();
        io.reactivex.internal.operators.observable.ObservableMap automaticBeacons = new io.reactivex.internal.operators.observable.ObservableMap<>(observable, new MappingAdapter(AutomaticBeaconFilter.INSTANCE, 8));
        // Emits only after the DAO has produced a list, then combines its automatic flag with the
        // manual-mode flag.
        io.reactivex.Observable combined = io.reactivex.Observable.combineLatest(automaticBeacons, this.manualModeSubject, new io.reactivex.functions.BiFunction() {
            @Override
            public final Object apply(Object obj, Object obj2) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(obj, "t1");
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(obj2, "t2");
                Boolean manual = (Boolean) obj2;
                Boolean automatic = (Boolean) obj;
                // This runs for every combination and for every subscriber, so each emission with
                // no AUTOMATIC beacon empties selectableBeaconsSubject, even when manual mode
                // makes the result true.
                if (!automatic.booleanValue()) {
                    BeaconRepositoryImpl.this.selectableBeaconsSubject.onNext(kotlin.collections.EmptyList.INSTANCE);
                }
                // Example: automatic false and manual true emit true, while both false emit false.
                return Boolean.valueOf(automatic.booleanValue() || manual.booleanValue());
            }
        });
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(combined, "Observable.combineLatest…ombineFunction(t1, t2) })");
        return combined;
    }

    @Override
    public final void disconnect() {
        // Turns manual mode off; observeActive then follows the automatic-beacon check alone.
        this.manualModeSubject.onNext(Boolean.FALSE);
    }

    @Override
    public final io.reactivex.Observable<List<Beacon2>> observeAllBeacons() {
        return this.allBeacons;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow getEvents() {
        ServiceLocator serviceLocator = this.backendApi;
        BeaconApi beaconApi = serviceLocator.equipmentService;
        if (beaconApi != null) {
            // Fetches all beacons through GetAllBeaconsCoroutine, passes them through
            // ServerBeaconsFlow with this repository, runs that upstream on the Default
            // dispatcher, and lets UpdateServerBeaconsErrorHandler handle errors thrown there.
            return app.flow.FlowCatch.catchFlow(kotlinx.coroutines.flow.FlowKt.flowOn(new ServerBeaconsFlow(kotlinx.coroutines.flow.FlowKt.flow(new GetAllBeaconsCoroutine(beaconApi, null)), this), kotlinx.coroutines.Dispatchers.getDefault()), new UpdateServerBeaconsErrorHandler(null));
        }
        // Reached only when equipmentService is null; the call throws instead of returning a flow.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_beaconApi");
        throw null;
    }

    @Override
    public final io.reactivex.Observable<Map<Beacon2.BeaconType, Set<Beacon2>>> observeGrouped() {
        return observeBeaconsByType();
    }

    @Override
    public final io.reactivex.Completable getRefresher() {
        Object value = this.stateLazy.getValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (io.reactivex.Completable) value;
    }

    @Override
    public final void close() {
        // The scan subscription is disposed when set; the composite is cleared rather than
        // disposed, so refreshBeacons can start again afterwards.
        io.reactivex.internal.observers.LambdaObserver subscription = this.scanSubscription;
        if (subscription != null) {
            io.reactivex.internal.disposables.DisposableHelper.dispose(subscription);
        }
        this.compositeDisposable.clear();
    }

    @Override
    public final io.reactivex.Single getDetails(Beacon2 beacon) {
        // A beacon with no serverId is created on the server; one with a serverId is updated under
        // that id.
        String serverId = beacon.serverId;
        if (serverId == null) {
            io.reactivex.Single created = kotlinx.coroutines.rx2.RxSingleKt.rxSingle(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new CreateBeaconCoroutine(this, beacon, null));
            io.reactivex.internal.operators.single.SingleMap mapped = new io.reactivex.internal.operators.single.SingleMap<>(created, new MappingAdapter(BeaconToCoreMapper.INSTANCE, 9));
            BeaconSaveHandler beaconSaveHandler = new BeaconSaveHandler(this);
            // On success the mapped beacon goes to BeaconSaveHandler; subscribeOn moves the
            // subscription onto the io scheduler.
            return new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(mapped, new CallbackConsumer(beaconSaveHandler, 5)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        }
        io.reactivex.Single updated = kotlinx.coroutines.rx2.RxSingleKt.rxSingle(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new UpdateBeaconAction(this, serverId, beacon, null));
        io.reactivex.internal.operators.single.SingleMap mapped = new io.reactivex.internal.operators.single.SingleMap<>(updated, new DispatchingMapper(BeaconToCoreMapper2.INSTANCE, 6));
        ProfileCacheCheck profileCacheCheck = new ProfileCacheCheck(this);
        // On success the mapped beacon goes to ProfileCacheCheck instead; both branches subscribe
        // on the io scheduler.
        return new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(mapped, new DispatchingMapper(profileCacheCheck, 6)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public final void setCategory(Beacon2 beacon, Beacon2.BeaconType beaconType, boolean selected) {
        // Clearing first drops the running subscriptions, so the refreshBeacons call at the end
        // sees an empty composite and starts fresh ones.
        this.compositeDisposable.clear();
        BeaconDao beaconDao = this.beaconDao;
        // selected true removes the type from the automatically selected types, false adds it.
        if (selected) {
            beaconDao.removeAutomaticallySelectedType(beaconType);
        } else {
            beaconDao.addAutomaticallySelectedType(beaconType);
        }
        String poiId = beacon != null ? beacon.poiId : null;
        // The type's selection is replaced by the beacon's poiId. It becomes kotlin.collections.EmptySet.INSTANCE when the
        // beacon or its poiId is null.
        beaconDao.saveSelectionPoiIds(beaconType, poiId != null ? kotlin.collections.SetsKt.setOf(poiId) : kotlin.collections.EmptySet.INSTANCE);
        // Restarts the scan and state subscriptions with the new selection in place.
        refreshBeacons();
    }

    public final void refreshBeacons() {
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.compositeDisposable;
        int size = 0;
        // Subscriptions are only started while the composite holds none
        if (!compositeDisposable.isDisposed()) {
            // The size is read under the composite's monitor; a disposed composite leaves size at
            // 0.
            synchronized (compositeDisposable) {
                if (!compositeDisposable.isDisposed()) {
                    int resources = compositeDisposable.size();
                    if (resources != 0) {
                        size = resources;
                    }
                }
            }
        }
        if (size == 0) {
            io.reactivex.Observable<List<Beacon2>> beacons = this.beaconScanner.getBeacons();
            // Both subscriptions below use this shared single-thread scheduler, so batch handling
            // and the beaconsLazy stream run one at a time on it.
            io.reactivex.Scheduler workScheduler = io.reactivex.schedulers.Schedulers.single();
            io.reactivex.Observable observedBeacons = beacons.observeOn(workScheduler);
            final class ScanResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                ScanResultHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    List<Beacon2> list = (List) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                    BeaconRepositoryImpl repository = BeaconRepositoryImpl.this;
                    DateFormatter timestamps = repository.timestampProvider;
                    // Each scanned beacon either extends a known beacon's history or, if its uid
                    // is new, is stored as scanned with its own detections.
                    for (Beacon2 scanned : list) {
                        Beacon2 known = (Beacon2) repository.beaconsByUid.get(scanned.getUid());
                        if (known != null) {
                            // The new detection copies range and signal strength from the scan's
                            // last detection, falling back to UNKNOWN and 0 when the scan has
                            // none, and is stamped with now().
                            Beacon2.Detection last = kotlin.collections.CollectionsKt.lastOrNull(scanned.detections);
                            Beacon2.Range range = last != null ? last.range : null;
                            if (range == null) {
                                range = Beacon2.Range.UNKNOWN;
                            }
                            Beacon2.Detection latest = kotlin.collections.CollectionsKt.lastOrNull(scanned.detections);
                            int signalStrength = latest != null ? latest.signalStrength : 0;
                            // The known object's own detection list is appended to, so the stored
                            // beacon keeps its history.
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
                        Beacon2.Detection last = kotlin.collections.CollectionsKt.lastOrNull(((Beacon2) entry.getValue()).detections);
                        // Keep beacons detected within the last minute
                        if (last == null || last.timestamp + 60000L >= now) {
                            linkedHashMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // toMutableMap copies into a LinkedHashMap, so the map keeps the old iteration
                    // order and the cast holds.
                    LinkedHashMap recent = (LinkedHashMap) kotlin.collections.MapsKt.toMutableMap(linkedHashMap);
                    repository.beaconsByUid = recent;
                    for (Object value : recent.values()) {
                        Beacon2 beacon = (Beacon2) value;
                        // Detections are then cut to the last minute, strictly after the cutoff:
                        // with now = 100000 the cutoff is 40000, so a detection at 40000 is
                        // removed and one at 40001 stays.
                        long cutoff = timestamps.now() - 60000L;
                        ArrayList arrayList = new ArrayList();
                        for (Object detection : beacon.detections) {
                            if (((Beacon2.Detection) detection).timestamp > cutoff) {
                                arrayList.add(detection);
                            }
                        }
                        beacon.detections = kotlin.collections.CollectionsKt.toMutableList(arrayList);
                    }
                    // A copied list is pushed so subscribers do not see later map changes; the
                    // Beacon2 objects in it are still the ones stored in the map.
                    List current2 = kotlin.collections.CollectionsKt.toList((Iterable) repository.beaconsByUid.values());
                    repository.beaconsSubject.onNext(current2);
                    return kotlin.Unit.INSTANCE;
                }
            }
            ScanResultHandler scanResultHandler = new ScanResultHandler();
            io.reactivex.disposables.Disposable beaconSubscription = observedBeacons.subscribe(new LambdaConsumer(scanResultHandler, 2));
            io.reactivex.disposables.CompositeDisposable compositeDisposable2 = this.compositeDisposable;
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(compositeDisposable2, "compositeDisposable");
            compositeDisposable2.add(beaconSubscription);
            // The beaconsLazy stream is subscribed with every value discarded and errors passed to
            // Functions.ERROR_CONSUMER; it is built once and reused on later restarts.
            io.reactivex.Observable observedState = ((io.reactivex.Observable) this.beaconsLazy.getValue()).observeOn(workScheduler);
            io.reactivex.internal.observers.LambdaObserver stateSubscription = new io.reactivex.internal.observers.LambdaObserver<>(io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.ERROR_CONSUMER, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
            observedState.subscribe(stateSubscription);
            io.reactivex.disposables.CompositeDisposable compositeDisposable3 = this.compositeDisposable;
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(compositeDisposable3, "compositeDisposable");
            compositeDisposable3.add(stateSubscription);
        }
    }
}
