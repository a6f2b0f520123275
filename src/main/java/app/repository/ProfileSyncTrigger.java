/*
 * Reacts to a list of five Boolean states. It starts a repeating 30-minute refresh timer the first
 * time it runs, then either refreshes beacons or clears the repository's compositeDisposable. The
 * states are read by position: BLE active, background permission, location enabled, Play Services
 * available, profile selected. The timer subscription is stored on the repository, so later calls
 * leave it running.
 */
package app.repository;

import app.ui.clicks.ConsumerAdapter;
import app.startup.DispatchingMapper;
import app.api.coroutines.ResultMapper;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ProfileSyncTrigger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BeaconRepositoryImpl repository;

    public ProfileSyncTrigger(BeaconRepositoryImpl beaconRepositoryImpl) {
        super(1);
        this.repository = beaconRepositoryImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        List states = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNull(states);

        // states must hold at least five Booleans; a shorter list throws
        // IndexOutOfBoundsException.
        Boolean isBleActive = (Boolean) states.get(0);
        Boolean hasBackgroundPermission = (Boolean) states.get(1);
        Boolean isLocationEnabled = (Boolean) states.get(2);
        Boolean isPlayServicesAvailable = (Boolean) states.get(3);
        Boolean isProfileSelected = (Boolean) states.get(4);
        BeaconRepositoryImpl repositoryImpl = this.repository;

        // The timer is created only while scanSubscription is null, so only the first call starts
        // it. Each tick flat-maps through FieldsRefreshTrigger; items go to EmptyListConsumer and
        // errors to ErrorLogger2.
        if (repositoryImpl.scanSubscription == null) {
            // periodic refresh every 30 minutes
            io.reactivex.Observable createScanSubscription = io.reactivex.Observable.interval(1800000L, 1800000L, TimeUnit.MILLISECONDS, repositoryImpl.scheduler);
            FieldsRefreshTrigger refreshTrigger = new FieldsRefreshTrigger(repositoryImpl);
            io.reactivex.Observable refreshFacade = createScanSubscription.flatMap(new ResultMapper(refreshTrigger, 10));

            ConsumerAdapter onNext = new ConsumerAdapter(EmptyListConsumer.INSTANCE, 8);
            DispatchingMapper onError = new DispatchingMapper(ErrorLogger2.INSTANCE, 5);

            io.reactivex.internal.observers.LambdaObserver scanSubscription = new io.reactivex.internal.observers.LambdaObserver(onNext, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());

            refreshFacade.subscribe(scanSubscription);
            repositoryImpl.scanSubscription = scanSubscription;
        }

        // A refresh needs background permission, Play Services and a selected profile together;
        // BLE and location play no part in that decision.
        boolean shouldRefresh = false;

        kotlin.jvm.internal.Intrinsics.checkNotNull(hasBackgroundPermission);
        if (hasBackgroundPermission) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(isPlayServicesAvailable);
            if (isPlayServicesAvailable) {
                kotlin.jvm.internal.Intrinsics.checkNotNull(isProfileSelected);
                if (isProfileSelected) {
                    shouldRefresh = true;
                }
            }
        }

        if (shouldRefresh) {
            repositoryImpl.refreshBeacons();
        } else if (!isPlayServicesAvailable || !isLocationEnabled && !isBleActive || !hasBackgroundPermission || !isProfileSelected) {
            repositoryImpl.compositeDisposable.clear();
        }

        return kotlin.Unit.INSTANCE;
    }
}
