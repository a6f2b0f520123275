/*
 * Runs beacon publishing while scanning is started and either the tracking or the active flag is
 * set. startScanning connects the sync repository and subscribes one pipeline that watches both
 * flags. While either flag is set, TrackingFlowMapper combines throttled location fixes with the
 * tracking flag, fetches the current beacons for each distinct value and publishes position and
 * beacons through BeaconSaveMapper. The subscription field is the state shared by startScanning
 * and stopScanning; stopScanning disposes it and then disconnects. Scanning state, beacon count
 * and beacon subject are read straight from the sync repository.
 */
package app.usecase;

import java.util.concurrent.TimeUnit;
import app.sync.SyncRepository;
import app.repository.BeaconRepository;
import app.repository.ProfileStore;
import io.reactivex.Observable;

public final class BeaconUseCaseImpl implements BeaconUseCase {
    /**
     * Holds the running pipeline. It starts as EmptyDisposable, whose isDisposed is true, so the
     * first startScanning call goes ahead.
     */
    public io.reactivex.disposables.Disposable subscription;
    public final Observable<Boolean> trackingFlow;
    public final BeaconRepository beaconRepository;
    public final ProfileStore locationRepository;
    public final SyncRepository mqttRepository;
    public final io.reactivex.Scheduler scheduler;

    /**
     * switchMap target for the distinct neither-flag-set value: true yields an empty stream, and
     * switching to it ends any previous publishing pipeline; false builds the location-and-beacons
     * publishing pipeline.
     */
    private final class TrackingFlowMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        private final BeaconUseCaseImpl owner;

        TrackingFlowMapper(BeaconUseCaseImpl beaconUseCaseImpl) {
            super(1);
            this.owner = beaconUseCaseImpl;
        }

        @Override
        public final Object invoke(Object value) {
            Boolean shouldNotTrack = (Boolean) value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shouldNotTrack, "shouldNotTrack");
            if (shouldNotTrack) {
                return io.reactivex.internal.operators.observable.ObservableEmpty.INSTANCE;
            }

            // Pair location updates with the tracking flag, attach the current beacons and publish them
            ProfileStore profileStore = this.owner.locationRepository;
            io.reactivex.Flowable locationUpdates = profileStore.locationUpdates();
            TimeUnit unit = TimeUnit.SECONDS;
            if (unit == null) {
                throw new NullPointerException("unit is null");
            }
            io.reactivex.Scheduler ownerScheduler = this.owner.scheduler;
            if (ownerScheduler == null) {
                throw new NullPointerException("scheduler is null");
            }
            // At most one fix a second goes on; the fixes themselves, which BeaconFetchMapper pairs with the beacons.
            io.reactivex.internal.operators.flowable.FlowableThrottleFirstTimed observableLocation = new io.reactivex.internal.operators.flowable.FlowableThrottleFirstTimed<>(locationUpdates, 1L, unit, ownerScheduler);
            io.reactivex.Flowable observable2 = profileStore.observeTracking().toFlowable(io.reactivex.BackpressureStrategy.LATEST);
            io.reactivex.functions.Function combiner = io.reactivex.internal.functions.Functions.toFunction(a1.i0_2.B);
            org.reactivestreams.Publisher[] arr = {observableLocation, observable2};
            int bufferSize = io.reactivex.Flowable.bufferSize();
            io.reactivex.internal.functions.ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            // Nothing is emitted until both sources have emitted once. Subscription happens on the
            // io scheduler, and results are delivered on the injected scheduler.
            io.reactivex.Flowable stream = new io.reactivex.internal.operators.flowable.FlowableCombineLatest<>(arr, combiner, bufferSize, false).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(ownerScheduler);
            // Drops a combined value equal to the one before it, so the same fix and flag do not
            // trigger a second beacon fetch.
            io.reactivex.Flowable sstream = new io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged<>(stream, io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate());
            // switchMap disposes the previous beacon fetch when a new value arrives, so only the
            // latest position's beacons get published.
            io.reactivex.Flowable record = sstream.switchMap(new w8.e_2(new BeaconFetchMapper(this.owner), 19));
            // Publishes each position-and-beacons pair as it passes; errors, completion and
            // termination get no handler here.
            io.reactivex.internal.operators.flowable.FlowableDoOnEach published = new io.reactivex.internal.operators.flowable.FlowableDoOnEach<>(record,
                    new h9.d_2(new BeaconSaveMapper(this.owner), 8), io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
            // Each published pair is replaced by a fresh Object; the subscriber in startScanning
            // ignores values anyway.
            io.reactivex.internal.operators.flowable.FlowableMap mapped = new io.reactivex.internal.operators.flowable.FlowableMap<>(published, new qa.b_2(EmptyResultMapper.INSTANCE, 18));
            return new io.reactivex.internal.operators.observable.ObservableFromPublisher<>(mapped);
        }
    }

    public BeaconUseCaseImpl(BeaconRepository beaconRepository, ProfileStore locationRepository, SyncRepository mqttRepository, io.reactivex.Scheduler scheduler) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(beaconRepository, "beaconRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mqttRepository, "mqttRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.beaconRepository = beaconRepository;
        this.locationRepository = locationRepository;
        this.mqttRepository = mqttRepository;
        this.scheduler = scheduler;
        this.subscription = io.reactivex.internal.disposables.EmptyDisposable.INSTANCE;
        this.trackingFlow = mqttRepository.observeConnected();
    }

    @Override
    public final void stopScanning() {
        // Before any start this is EmptyDisposable, and dispose does nothing. After disposing,
        // isDisposed is true, so startScanning may run again.
        this.subscription.dispose();
        this.mqttRepository.disconnect();
    }

    @Override
    public final void startScanning() {
        // Only start once the previous subscription has been disposed
        if (this.subscription.isDisposed()) {
            // The sync repository is connected before the pipeline is subscribed; stopScanning
            // undoes both in the opposite order.
            this.mqttRepository.connect();
            ProfileStore profileStore = this.locationRepository;
            Observable<Boolean> trackingFlowLib = profileStore.observeTracking();
            io.reactivex.subjects.BehaviorSubject active = profileStore.observeActive();
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(trackingFlowLib, "source1");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(active, "source2");
            // Emits a Pair of tracking flag and active flag each time either changes, once both
            // have emitted.
            Observable combined = io.reactivex.rxkotlin.Observables.INSTANCE.combineLatest(
                    trackingFlowLib,
                    active
                    );
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(combined, "Observable.combineLatest\u2026> { t1, t2 -> t1 to t2 })");
            // NeitherFlagSetMapper turns each pair into true only when both flags are false.
            // Repeats are dropped, so TrackingFlowMapper rebuilds only on a real change: (true,
            // false) followed by (true, true) gives false twice and causes no rebuild.
            Observable localTracking = new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged<>(
                new io.reactivex.internal.operators.observable.ObservableMap<>(combined,
                    new qa.b_2(
                        NeitherFlagSetMapper.INSTANCE,
                            17)), io.reactivex.internal.functions.Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate());

            Observable publishing =
                    localTracking
                            .switchMap(
                                    new l8.c_2(
                                            new TrackingFlowMapper(
                                                    this),
                                            17));
            io.reactivex.functions.Consumer onNext = io.reactivex.internal.functions.Functions.emptyConsumer();
            // Values are ignored. An error reaching this observer goes, via ON_ERROR_MISSING, to
            // RxJavaPlugins' error handler as OnErrorNotImplementedException.
            io.reactivex.internal.observers.LambdaObserver observer = new io.reactivex.internal.observers.LambdaObserver<>(onNext, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
            publishing.subscribe(observer);
            // Stored so stopScanning can dispose it and startScanning can tell whether it is still
            // live.
            this.subscription = observer;
        }
    }

    @Override
    public final Observable<Boolean> observeScanningState() {
        return this.trackingFlow;
    }

    @Override
    public final Observable<Integer> observeBeaconCount() {
        return this.mqttRepository.observeBeaconCount();
    }

    @Override
    public final io.reactivex.subjects.BehaviorSubject<Boolean> beaconSubject() {
        return this.mqttRepository.beaconSubject();
    }
}
