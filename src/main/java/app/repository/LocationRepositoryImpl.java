/*
 * Exposes location tracking state as Rx streams and one coroutine Flow, drawing on a tracking
 * store, a location watcher, a field store, runtime permissions and a timer. Mutable state lives
 * in BehaviorSubjects that setters push to and streams read from, so late subscribers get the
 * latest value. Three streams are built lazily on first request and then shared by every caller.
 * enteredField joins the deduplicated current location with the field list through
 * EnteredFieldFinder.
 */
package app.repository;

import android.content.Context;
import android.os.Build;

import adapters.RxFunctionAdapter;

import app.beacon.DateFormatter;

import bridges.RxConsumerAdapter;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;

import dao.DaoCallable;
import app.data.dao.FieldsStore;
import app.data.dao.TrackingStore;

import app.beacon3.BeaconState;
import app.beacon3.LocationMode;

import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableMap;

import io.reactivex.internal.functions.Functions;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.flow.FlowHelpers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;

import app.location.LocationWatcher;

import core.model.CoreField;
import core.model.CorePosition;

import io.reactivex.internal.operators.observable.ObservableInterval;
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;
import io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.functions.BiFunction;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.internal.operators.single.SingleFromCallable;

import io.reactivex.subjects.BehaviorSubject;

import timer.RxTimer;

import kotlinx.coroutines.flow.FlowKt;
import kotlin.LazyKt;

import java.util.List;

public final class LocationRepositoryImpl implements ProfileStore {

    /**
     * Every dependency is null-checked and stored; none of the lazy streams touches them until
     * first requested.
     */
    public LocationRepositoryImpl(LocationWatcher locationProvider, TrackingStore locationDao, DateFormatter timestampProvider, Context context, RxTimer rxTimer, FieldsStore fieldDao, CoroutineDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(locationProvider, "locationProvider");
        Intrinsics.checkNotNullParameter(locationDao, "locationDao");
        Intrinsics.checkNotNullParameter(timestampProvider, "timestampProvider");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(rxTimer, "rxTimer");
        Intrinsics.checkNotNullParameter(fieldDao, "fieldDao");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.locationProvider = locationProvider;
        this.locationDao = locationDao;
        this.timestampProvider = timestampProvider;
        this.context = context;
        this.rxTimer = rxTimer;
        this.fieldDao = fieldDao;
        this.dispatcher = dispatcher;
        // Starts at 60 * 480 * 1000 = 28,800,000, the same value clear() restores, so the combined
        // location stream never waits on a threshold.
        this.staleThreshold = BehaviorSubject.createDefault(60 * 480 * 1000L);
        // These subjects start empty, and combineLatest over them emits nothing until each has
        // received a value.
        this.locationsSubject = BehaviorSubject.create();
        this.gpsEnabledSubject = BehaviorSubject.create();
        this.bluetoothScanEnabledSubject = BehaviorSubject.create();
        this.enabledSubject = BehaviorSubject.create();
        class LocationsSupplier extends Lambda implements Function0 {
            public LocationsSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                LocationRepositoryImpl repository = LocationRepositoryImpl.this;
                Observable<List<CorePosition>> locations = repository.locationDao.observeLocations();
                StaleLocationFilter filter = new StaleLocationFilter<>(repository);
                // Runs StaleLocationFilter on each new location list or threshold, once the store
                // has emitted at least once.
                Observable combined = Observable.combineLatest(locations, repository.staleThreshold, filter);
                Intrinsics.checkExpressionValueIsNotNull(combined, "Observable.combineLatest…ombineFunction(t1, t2) })");
                return combined;
            }
        }
        // Built on the first recentLocations() call and reused afterwards.
        this.locationsObservable = LazyKt.lazy(new LocationsSupplier());
        // An equal position pushed again is passed on only once.
        this.locationsState = new ObservableDistinctUntilChanged<>(this.locationsSubject, Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate());
        class LocationStateSupplier extends Lambda implements Function0 {
            public LocationStateSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                LocationRepositoryImpl repository = LocationRepositoryImpl.this;
                // Subscription and delivery both run on the io scheduler, so LocationUpdateHandler
                // runs there too.
                Flowable scheduled = repository.locationProvider.locationUpdates().subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
                LocationUpdateHandler handler = new LocationUpdateHandler(repository);
                RxFunctionAdapter adapter = new RxFunctionAdapter(handler, 4);
                return new FlowableMap<>(scheduled, adapter);
            }
        }
        this.lastLocation = LazyKt.lazy(new LocationStateSupplier());
        class StateSupplier extends Lambda implements Function0 {
            public StateSupplier() {
                super(0);
            }

            @Override
            public final Object invoke() {
                LocationRepositoryImpl repository = LocationRepositoryImpl.this;
                BehaviorSubject<Boolean> gpsEnabled = repository.gpsEnabledSubject;
                Flowable providerStates = repository.locationProvider.providerStates();
                ObservableFromPublisher fromFlowable = new ObservableFromPublisher<>(providerStates);
                FlowHelpers combiner = new FlowHelpers();
                // Emits only after both permission subjects and the provider states have each
                // produced a value.
                Observable combined = Observable.combineLatest(gpsEnabled, repository.bluetoothScanEnabledSubject, fromFlowable, combiner);
                Intrinsics.checkExpressionValueIsNotNull(combined, "Observable.combineLatest…neFunction(t1, t2, t3) })");
                // Re-reads the permissions whenever someone subscribes.
                PermissionRefreshHandler refreshHandler = new PermissionRefreshHandler(repository);
                RxConsumerAdapter onSubscribe = new RxConsumerAdapter(refreshHandler, 9);
                io.reactivex.functions.Action emptyAction = Functions.EMPTY_ACTION;
                // Refreshing at subscription gives the two permission subjects their values,
                // without which the combined stream could not emit.
                ObservableDoOnLifecycle withRefresh = new ObservableDoOnLifecycle<>(combined, onSubscribe, emptyAction);
                // Equal consecutive states are passed on only once.
                return new ObservableDistinctUntilChanged<>(withRefresh, Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate());
            }
        }
        this.locationStateObservable = LazyKt.lazy(new StateSupplier());
    }

    @Override
    public final boolean isTrackingEnabled() {
        return locationDao.isTrackingEnabled();
    }

    @Override
    public final void setEnabled(boolean z) {
        // Late subscribers to observeEnabled get the last value pushed here.
        enabledSubject.onNext(z);
    }

    @Override
    public final void clear() {
        Long defaultThreshold = 28800000L;
        // Restores the default threshold, and subscribers of the combined location stream see it
        // at once.
        staleThreshold.onNext(defaultThreshold);
    }

    @Override
    public final void setTrackingEnabled(boolean z) {
        locationDao.setTrackingEnabled(z);
    }

    @Override
    public final void setTrackingMode(LocationMode trackingMode) {
        locationDao.setTrackingMode(trackingMode);
    }

    @Override
    public final boolean isBackgroundTrackingEnabled() {
        return locationDao.isBackgroundTrackingEnabled();
    }

    @Override
    public final BehaviorSubject observeEnabled() {
        // The subject itself is returned, not a read-only view.
        return enabledSubject;
    }

    @Override
    public final void resetTracking() {
        locationDao.resetTracking();
    }

    @Override
    public final Observable<List<CorePosition>> recentLocations() {
        // The first call builds the stream, and later calls return the same instance.
        return (Observable) locationsObservable.getValue();
    }

    @Override
    public final Observable<BeaconState> locationState() {
        Object value = locationStateObservable.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (Observable) value;
    }

    @Override
    public final Observable<LocationMode> observeTrackingMode() {
        return locationDao.observeTrackingMode();
    }

    @Override
    public final Flow<CoreField> enteredField() {
        // Both inputs are deduplicated, so an unchanged location or field list does not rerun the
        // search.
        Flow currentLocation = FlowKt.distinctUntilChanged(kotlinx.coroutines.rx2.RxConvertKt.asFlow(locationsState));
        Flow fields = FlowKt.distinctUntilChanged(kotlinx.coroutines.rx2.RxConvertKt.asFlow(fieldDao.observeFields()));
        // Only its invoke is used, which makes a fresh instance for each location and field pair.
        EnteredFieldFinder finder = new EnteredFieldFinder(null);
        // combine waits until both flows have emitted once. The outer distinctUntilChanged drops
        // repeats of the same field or of null, and flowOn runs the upstream work on the injected
        // dispatcher.
        return FlowKt.flowOn(FlowKt.distinctUntilChanged(FlowKt.combine(currentLocation, fields, finder)), dispatcher);
    }

    @Override
    public final Observable<Boolean> observeTrackingEnabled() {
        return locationDao.observeTrackingEnabled();
    }

    @Override
    public final void refreshPermissions() {
        int sdkInt = Build.VERSION.SDK_INT;
        Context appContext = context;
        // Fine location is only checked below Android 12, BLUETOOTH_SCAN only from Android 12 on.
        Boolean locationGranted = sdkInt >= 31 || ContextCompat.checkSelfPermission(appContext, "android.permission.ACCESS_FINE_LOCATION") == 0;
        gpsEnabledSubject.onNext(locationGranted);
        Boolean scanGranted = sdkInt < 31 || ContextCompat.checkSelfPermission(appContext, "android.permission.BLUETOOTH_SCAN") == 0;
        bluetoothScanEnabledSubject.onNext(scanGranted);
    }

    @Override
    public final Observable<Boolean> observeBackgroundTracking() {
        return locationDao.observeBackgroundTracking();
    }

    @Override
    public final Observable<Boolean> isReceivingLocations() {
        // Every ten minutes, tells whether the latest location is less than a minute old.
        Observable ticks = rxTimer.interval(600000L);
        // The seed position is stamped with the system clock, which lets the combined stream emit
        // on the first tick before any real location arrives.
        CorePosition initial = new CorePosition(System.currentTimeMillis(), 0.0, 0.0);
        Observable withInitial = locationsSubject.startWith(initial);
        Intrinsics.checkNotNullExpressionValue(withInitial, "startWith(...)");
        Observable combined = Observable.combineLatest(ticks, withInitial, new BiFunction() {
            @Override
            public final Object apply(Object t1, Object t2) {
                Intrinsics.checkParameterIsNotNull(t1, "t1");
                Intrinsics.checkParameterIsNotNull(t2, "t2");
                CorePosition latest = (CorePosition) t2;
                // Example: a position stamped 59,999 before now() gives true, and one stamped
                // 60,000 before gives false.
                return LocationRepositoryImpl.this.timestampProvider.now() - latest.timestamp < 60000L;
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(combined, "Observable.combineLatest…ombineFunction(t1, t2) })");
        return combined;
    }

    @Override
    public final void setStaleThreshold(long threshold) {
        // combineLatest re-runs the stale filter on the latest location list with the new value.
        staleThreshold.onNext(threshold);
    }

    @Override
    public final ObservableDistinctUntilChanged currentLocation() {
        return locationsState;
    }

    @Override
    public final void runLocationTask(long timestamp) {
        DaoCallable callable = new DaoCallable(1, timestamp, this);
        // Runs on the io scheduler, and the caller returns at once.
        Single single = new SingleFromCallable<>(callable).subscribeOn(Schedulers.io());
        io.reactivex.functions.Consumer onSuccess = Functions.emptyConsumer();
        io.reactivex.functions.Consumer onError = Functions.ERROR_CONSUMER;
        // The result is discarded and errors go to RxJava's global error handler. The subscription
        // is not kept, so the task cannot be cancelled.
        single.subscribe(new ConsumerSingleObserver<>(onSuccess, onError));
    }

    @Override
    public final Flowable<CorePosition> lastLocationUpdates() {
        Object value = lastLocation.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (Flowable) value;
    }

    // The ProfileStore members under their interface names, each forwarding to the member above
    // that takes its place.

    @Override
    public final boolean isEnabled() {
        return isTrackingEnabled();
    }

    @Override
    public final void setFlag(boolean flag) {
        setTrackingEnabled(flag);
    }

    @Override
    public final void setLocationMode(LocationMode mode) {
        setTrackingMode(mode);
    }

    @Override
    public final boolean getFlag() {
        return isBackgroundTrackingEnabled();
    }

    @Override
    public final BehaviorSubject getConsentSource() {
        return observeEnabled();
    }

    @Override
    public final void onDestroy() {
        resetTracking();
    }

    @Override
    public final Observable<List<CorePosition>> getBeaconItemsObservable() {
        return recentLocations();
    }

    @Override
    public final Observable<BeaconState> getBeaconDataStore() {
        return locationState();
    }

    @Override
    public final Observable<LocationMode> getLocationOption() {
        return observeTrackingMode();
    }

    @Override
    public final Flow<CoreField> getErrorBeaconData() {
        return enteredField();
    }

    @Override
    public final Observable<Boolean> getActiveStatusObservable() {
        return observeTrackingEnabled();
    }

    @Override
    public final void onUserActionDetected() {
        refreshPermissions();
    }

    @Override
    public final Observable<Boolean> getRefreshObservable() {
        return observeBackgroundTracking();
    }

    @Override
    public final Observable<Boolean> getNetworkErrorObservable() {
        return isReceivingLocations();
    }

    @Override
    public final void setInterval(long interval) {
        setStaleThreshold(interval);
    }

    @Override
    public final ObservableDistinctUntilChanged getPagerObservable() {
        return currentLocation();
    }

    @Override
    public final void setLastUpdate(long timestamp) {
        runLocationTask(timestamp);
    }

    @Override
    public final Flowable<CorePosition> getPositionFlowable() {
        return lastLocationUpdates();
    }

    /**
     * Latest position, read by currentLocation and isReceivingLocations.
     */
    public final BehaviorSubject<CorePosition> locationsSubject;

    /**
     * Whether location permission counts as granted, as written by refreshPermissions or
     * PermissionRefreshHandler.
     */
    public final BehaviorSubject<Boolean> gpsEnabledSubject;

    /**
     * Whether Bluetooth scanning counts as granted, written by the same two places.
     */
    public final BehaviorSubject<Boolean> bluetoothScanEnabledSubject;

    public final BehaviorSubject<Boolean> enabledSubject;

    /**
     * Paired with each location list in StaleLocationFilter.
     */
    public final BehaviorSubject<Long> staleThreshold;
    public final Lazy locationsObservable;

    public final ObservableDistinctUntilChanged<CorePosition, CorePosition> locationsState;

    public final Lazy lastLocation;

    public final Lazy locationStateObservable;
    public final LocationWatcher locationProvider;
    public final TrackingStore locationDao;
    public final DateFormatter timestampProvider;
    public final Context context;
    public final RxTimer rxTimer;
    public final FieldsStore fieldDao;
    public final CoroutineDispatcher dispatcher;
}
