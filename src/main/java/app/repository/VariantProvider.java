package app.repository;

import app.api2.ServiceLocator;

import app.beacon.BeaconScanner;
import app.beacon.DateFormatter;

import app.data.dao.BeaconDao;
import app.data.dao.LocationRepository;
import app.data.dao.PreferenceStore;
import app.data.dao.TrackingStore;
import app.data.dao.UserDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import remote.RemoteApi;

import timer.RxTimer;
import timer.TokenMetadataParser;

/**
 * One factory class serves two bindings. The value of variant decides what the seven providers
 * hold and which repository is built.
 */
public final class VariantProvider implements Factory {

    @Override
    public final Object get() {
        // Variant 0 builds BeaconRepositoryImpl. Any other value, including values that were never
        // meant to be used, builds DevicesRepositoryImpl.
        switch (this.variant) {
            case 0:
                // Each provider's position must match the constructor argument it feeds. A
                // provider wired in the wrong position fails with ClassCastException at this cast,
                // not at injection time.
                BeaconDao beaconDao = (BeaconDao) this.firstProvider.get();
                BeaconScanner beaconScanner = (BeaconScanner) this.secondProvider.get();
                DateFormatter dateFormatter = (DateFormatter) this.thirdProvider.get();
                UserDataSource userDataSource = (UserDataSource) this.fourthProvider.get();
                TrackingStore trackingStore = (TrackingStore) this.fifthProvider.get();
                Scheduler workScheduler = (Scheduler) this.sixthProvider.get();
                ServiceLocator serviceLocator = (ServiceLocator) this.seventhProvider.get();
                // Every call to get() constructs a new repository, because nothing here caches the
                // result.
                return new BeaconRepositoryImpl(beaconDao, beaconScanner, dateFormatter, userDataSource, trackingStore, workScheduler, serviceLocator);
            default:
                RemoteApi remoteApi = (RemoteApi) this.firstProvider.get();
                ServiceLocator locator = (ServiceLocator) this.secondProvider.get();
                LocationRepository locationRepository = (LocationRepository) this.thirdProvider.get();
                RxTimer rxTimer = (RxTimer) this.fourthProvider.get();
                DateFormatter formatter = (DateFormatter) this.fifthProvider.get();
                TokenMetadataParser tokenMetadataParser = (TokenMetadataParser) this.sixthProvider.get();
                PreferenceStore preferenceStore = (PreferenceStore) this.seventhProvider.get();
                return new DevicesRepositoryImpl(remoteApi, locator, locationRepository, rxTimer, formatter, tokenMetadataParser, preferenceStore);
        }
    }

    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public final Provider fourthProvider;

    public final Provider fifthProvider;

    public final Provider sixthProvider;

    public final Provider seventhProvider;
    public final int variant;
    public VariantProvider(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, Provider seventh, int variant) {
        this.variant = variant;
        this.firstProvider = first;
        this.secondProvider = second;
        this.thirdProvider = third;
        this.fourthProvider = fourth;
        this.fifthProvider = fifth;
        this.sixthProvider = sixth;
        this.seventhProvider = seventh;
    }
}
