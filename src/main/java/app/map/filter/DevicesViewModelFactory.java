/*
 * Builds one of three objects from two injected providers, picked by the int given at
 * construction. Each get() call reads both providers again and casts their values to the argument
 * types of the chosen constructor.
 */
package app.map.filter;

import app.api2.ServiceLocator;

import app.data.dao.LocationRepository;

import app.fieldlist.FieldSearchViewModel;

import app.repository.RegistrationRepositoryImpl;

import app.usecase.DeviceSource;
import app.usecase.TrackingGateway;
import app.usecase.TrackingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates the object selected by {@code type} from the values of two providers.
 */
public final class DevicesViewModelFactory implements  Factory {

    public final Provider firstProvider;
    public final Provider secondProvider;
    public final int type;

    /**
     * The type code is fixed for each instance. 0 and 1 select a view model, and every other
     * value, negatives included, falls to the default branch.
     */
    public DevicesViewModelFactory(Provider firstProvider, Provider secondProvider, int type) {
        this.type = type;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        // If a provider returns a value of the wrong type, the cast throws ClassCastException. The
        // first provider is always queried before the second.
        switch (this.type) {
            case 0:
                DeviceSource devicesUseCase = (DeviceSource)this.firstProvider.get();
                Object obj3 = this.secondProvider.get();
                TrackingGateway analyticsUseCase2 = (TrackingGateway)obj3;
                return new DevicesViewModel(devicesUseCase, analyticsUseCase2);
            case 1:
                TrackingRepository repositoryRepository = (TrackingRepository) this.firstProvider.get();
                TrackingGateway repoRepository = (TrackingGateway) this.secondProvider.get();
                return new FieldSearchViewModel(repositoryRepository, repoRepository);
            default:
                ServiceLocator serviceLocator = (ServiceLocator) this.firstProvider.get();
                return new RegistrationRepositoryImpl(serviceLocator, (LocationRepository) this.secondProvider.get());
        }
    }
}
