package app.repository;

import app.ui.clicks.ConsumerAdapter;
import app.startup.DispatchingMapper;
import app.api.coroutines.ResultMapper;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ProfileSyncTrigger extends le.k_2 implements ke.l {
    public final BeaconRepositoryImpl repository;

    public ProfileSyncTrigger(BeaconRepositoryImpl beaconRepositoryImpl) {
        super(1);
        this.repository = beaconRepositoryImpl;
    }

    /**
     * Expects a list of five states. Indexes 0 to 4 must stay in the order read below, or the
     * flags get swapped.
     */
    @Override
    public final Object m(Object obj) {
        List states = (List) obj;
        le.Intrinsics.c(states);

        Boolean isBleActive = (Boolean) states.get(0);
        Boolean hasBackgroundPermission = (Boolean) states.get(1);
        Boolean isLocationEnabled = (Boolean) states.get(2);
        Boolean isPlayServicesAvailable = (Boolean) states.get(3);
        Boolean isProfileSelected = (Boolean) states.get(4);
        BeaconRepositoryImpl repositoryImpl = this.repository;

        // The FieldsRefreshTrigger timer is created only on the first call and kept afterwards,
        // whatever the flags say.
        if (repositoryImpl.scanSubscription == null) {
            // periodic refresh every 30 minutes
            wc.Observable createScanSubscription = wc.Observable.s(1800000L, 1800000L, TimeUnit.MILLISECONDS, repositoryImpl.scheduler);
            FieldsRefreshTrigger refreshTrigger = new FieldsRefreshTrigger(repositoryImpl);
            wc.Observable refreshFacade = createScanSubscription.q(new ResultMapper(refreshTrigger, 10));

            ConsumerAdapter onNext = new ConsumerAdapter(EmptyListConsumer.INSTANCE, 8);
            DispatchingMapper onError = new DispatchingMapper(ErrorLogger2.INSTANCE, 5);

            ed.h_2 scanSubscription = new ed.h_2(onNext, onError);

            refreshFacade.e(scanSubscription);
            repositoryImpl.scanSubscription = scanSubscription;
        }

        // Beacons refresh only when background permission, Play Services and a selected profile
        // are all true. Location and Bluetooth state play no part in that choice.
        boolean shouldRefresh = false;

        le.Intrinsics.c(hasBackgroundPermission);
        if (hasBackgroundPermission) {
            le.Intrinsics.c(isPlayServicesAvailable);
            if (isPlayServicesAvailable) {
                le.Intrinsics.c(isProfileSelected);
                if (isProfileSelected) {
                    shouldRefresh = true;
                }
            }
        }

        if (shouldRefresh) {
            repositoryImpl.refreshBeacons();
        } else if (!isPlayServicesAvailable || !isLocationEnabled && !isBleActive || !hasBackgroundPermission || !isProfileSelected) {
            repositoryImpl.compositeDisposable.d();
        }

        return xd.Unit.INSTANCE;
    }
}
