/*
 * Builds one of two repositories from seven instance providers, chosen by an integer variant fixed
 * at construction. Variant 0 reads the providers as beacon store, scanner, date formatter, user
 * data, tracking store, work scheduler and service locator, and builds a BeaconRepositoryImpl. Any
 * other variant reads the same seven as remote API, service locator, location repository, timer,
 * date formatter, token parser and preference store, and builds a DevicesRepositoryImpl.
 */
package app.repository;

import app.api2.ServiceLocator;

import app.beacon.BeaconScanner;
import app.beacon.DateFormatter;

import app.data.dao.BeaconDao;
import app.data.dao.LocationRepository;
import app.data.dao.PreferenceStore;
import app.data.dao.TrackingStore;
import app.data.dao.UserDataSource;

import factory.InstanceFactory;

import inject.InstanceProvider;

import reactive.WorkScheduler;

import remote.RemoteApi;

import timer.RxTimer;
import timer.TokenMetadataParser;

public final class VariantProvider implements InstanceFactory {

    @Override
    public final Object get() {
        // Each call creates a new repository; whether the dependencies it receives are new or
        // shared depends on the providers.
        switch (this.variant) {
            case 0:
                // The casts follow provider position, so a provider of the wrong type for the
                // variant fails here with ClassCastException.
                BeaconDao beaconDao = (BeaconDao) this.firstProvider.get();
                BeaconScanner beaconScanner = (BeaconScanner) this.secondProvider.get();
                DateFormatter dateFormatter = (DateFormatter) this.thirdProvider.get();
                UserDataSource userDataSource = (UserDataSource) this.fourthProvider.get();
                TrackingStore trackingStore = (TrackingStore) this.fifthProvider.get();
                WorkScheduler workScheduler = (WorkScheduler) this.sixthProvider.get();
                ServiceLocator serviceLocator = (ServiceLocator) this.seventhProvider.get();
                return new BeaconRepositoryImpl(beaconDao, beaconScanner, dateFormatter, userDataSource, trackingStore, workScheduler, serviceLocator);
            // Every value other than 0 lands here, not only 1.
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

    public final InstanceProvider firstProvider;

    public final InstanceProvider secondProvider;

    public final InstanceProvider thirdProvider;

    public final InstanceProvider fourthProvider;

    public final InstanceProvider fifthProvider;

    public final InstanceProvider sixthProvider;

    public final InstanceProvider seventhProvider;
    /**
     * Selects the branch taken in get().
     */
    public final int variant;
    public VariantProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, InstanceProvider fifth, InstanceProvider sixth, InstanceProvider seventh, int variant) {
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
