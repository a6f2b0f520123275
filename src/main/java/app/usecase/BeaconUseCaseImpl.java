package app.usecase;

import java.util.concurrent.TimeUnit;
import app.sync.SyncRepository;
import app.repository.BeaconRepository;
import app.repository.ProfileStore;
import wc.Observable;

/**
 * Scanning pipeline. While tracking or active is set, location updates are paired with the
 * tracking flag, current beacons are attached, and the result is published through SyncRepository.
 */
public final class BeaconUseCaseImpl implements BeaconUseCase {
    public yc.c_2 subscription;
    public final Observable<Boolean> trackingFlow;
    public final BeaconRepository beaconRepository;
    public final ProfileStore locationRepository;
    public final SyncRepository mqttRepository;
    public final wc.s_2 scheduler;

    private final class TrackingFlowMapper extends le.k_2 implements ke.l {
        private final BeaconUseCaseImpl owner;

        TrackingFlowMapper(BeaconUseCaseImpl beaconUseCaseImpl) {
            super(1);
            this.owner = beaconUseCaseImpl;
        }

        @Override
        public final Object m(Object value) {
            Boolean shouldNotTrack = (Boolean) value;
            le.Intrinsics.f(shouldNotTrack, "shouldNotTrack");
            // Neither tracking nor active is set, so no location pipeline is built for this
            // emission.
            if (shouldNotTrack) {
                return id.k_2.t;
            }

            // Pair location updates with the tracking flag, attach the current beacons and publish them
            ProfileStore profileStore = this.owner.locationRepository;
            wc.f_2 locationUpdates = profileStore.locationUpdates();
            TimeUnit unit = TimeUnit.SECONDS;
            if (unit == null) {
                throw new NullPointerException("unit is null");
            }
            wc.s_2 ownerScheduler = this.owner.scheduler;
            if (ownerScheduler == null) {
                throw new NullPointerException("scheduler is null");
            }
            gd.c0_2 observableLocation = new gd.c0_2<>(locationUpdates, unit, ownerScheduler);
            wc.f_2 observable2 = profileStore.observeTracking().D(5);
            cd.a_2.a_3 combiner = new cd.a_2.a_3<>(a1.i0_2.B);
            ni.a_2[] arr = {observableLocation, observable2};
            int bufferSize = wc.f_2.t;
            cd.b_2.c(bufferSize, "bufferSize");
            gd.r_2 stream = new gd.b_2<>(arr, combiner, bufferSize).e(td.Schedulers.c).b(ownerScheduler);
            wc.f_2 sstream = new gd.e_2<>(stream);
            wc.f_2 record = sstream.f(new w8.e_2(new BeaconFetchMapper(this.owner), 19));
            gd.f_2 published = new gd.f_2<>(record,
                    new h9.d_2(new BeaconSaveMapper(this.owner), 8));
            gd.q_2 mapped = new gd.q_2<>(published, new qa.b_2(EmptyResultMapper.INSTANCE, 18));
            return new id.s_2<>(mapped);
        }
    }

    public BeaconUseCaseImpl(BeaconRepository beaconRepository, ProfileStore locationRepository, SyncRepository mqttRepository, wc.s_2 scheduler) {
        le.Intrinsics.f(beaconRepository, "beaconRepository");
        le.Intrinsics.f(locationRepository, "locationRepository");
        le.Intrinsics.f(mqttRepository, "mqttRepository");
        le.Intrinsics.f(scheduler, "scheduler");
        this.beaconRepository = beaconRepository;
        this.locationRepository = locationRepository;
        this.mqttRepository = mqttRepository;
        this.scheduler = scheduler;
        // startScanning runs only when i() on the current subscription is true, so this initial
        // value decides whether the first call starts anything.
        this.subscription = bd.d_2.INSTANCE;
        this.trackingFlow = mqttRepository.observeConnected();
    }

    @Override
    public final void stopScanning() {
        // The pipeline is disposed before the broker disconnects. The field keeps the disposed
        // observer, and startScanning checks that observer.
        this.subscription.dispose();
        this.mqttRepository.disconnect();
    }

    @Override
    public final void startScanning() {
        // Only start once the previous subscription has been disposed
        if (this.subscription.i()) {
            // The broker connects before the pipeline is subscribed.
            this.mqttRepository.connect();
            ProfileStore profileStore = this.locationRepository;
            Observable<Boolean> trackingFlowLib = profileStore.observeTracking();
            ud.a_2 active = profileStore.observeActive();
            le.Intrinsics.g(trackingFlowLib, "source1");
            le.Intrinsics.g(active, "source2");
            // Emits a (tracking, active) pair whenever either source emits, once both have emitted
            // at least once.
            Observable combined = Observable.j(
                    trackingFlowLib,
                    active,
                    c3.u_2.y);
            le.Intrinsics.b(combined, "Observable.combineLatest\u2026> { t1, t2 -> t1 to t2 })");
            // Each pair becomes true only when both tracking and active are false.
            Observable localTracking = new id.f_2<>(
                new id.y_2<>(combined,
                    new qa.b_2(
                        NeitherFlagSetMapper.INSTANCE,
                            17)));

            Observable publishing =
                    localTracking
                            .B(
                                    new l8.c_2(
                                            new TrackingFlowMapper(
                                                    this),
                                            17));
            cd.a_2.h_2 onNext = cd.a_2.d;
            // The observer is stored as the subscription so stopScanning can dispose it and the
            // next startScanning can check it.
            ed.h_2 observer = new ed.h_2<>(onNext, cd.a_2.e);
            publishing.e(observer);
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
    public final ud.a_2<Boolean> beaconSubject() {
        return this.mqttRepository.beaconSubject();
    }
}
