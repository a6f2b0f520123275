/*
 * Produces one object per call to get(): index picks which class to construct, and delegate
 * supplies that constructor's only argument. Each call builds a new instance, so any sharing of
 * the result is left to whoever holds this factory.
 */
package app.listeners;

import android.content.Context;

import app.api.coroutines.DeviceStatusRepositoryImpl;
import app.api2.ServiceLocator;
import app.beacon2.BeaconViewModel;
import app.data.dao.AppVersionStore;
import app.data.local.LocalDataSource;
import app.location.PlayServiceLocationProvider;
import app.repository.MapSettingsRepository;
import app.repository.LocalDataRepository;
import app.repository.VersionStoreImpl;
import app.usecase.MqttBeaconRepository;
import app.usecase.TrackingGateway;
import app.usecase.ZoomStore;
import settings.ZoomSettingsViewModel;

import di.InstanceFactory;

import gms.location.LocationClient;

import inject.InstanceProvider;

/**
 * Builds the object selected by {@code index} from the dependency supplied by {@code delegate}.
 */
public final class DependencyProvider implements InstanceFactory {
    
    /**
     * Chooses the constructed type: 0 to 6 map to the explicit cases, and every other value, 7 or
     * otherwise, builds a VersionStoreImpl.
     */
    public final int index;
    /**
     * Must yield an object of the type that index's case casts to, or get() throws
     * ClassCastException.
     */
    public final InstanceProvider delegate;
    
    public DependencyProvider(InstanceProvider delegate, int index) {
        this.index = index;
        this.delegate = delegate;
    }
    
    @Override
    public final Object get() {
        switch (index) {
            case 0:
                // delegate.get() is called once per build, so the argument is whatever the
                // provider returns at that moment.
                return new AnalyticsViewModel((TrackingGateway) delegate.get());
            case 1:
                return new BeaconViewModel((MqttBeaconRepository) delegate.get());
            case 2:
                return new ZoomSettingsViewModel((ZoomStore) delegate.get());
            case 3:
                return new MapSettingsRepository((ServiceLocator) delegate.get());
            case 4:
                return new PlayServiceLocationProvider((LocationClient) delegate.get());
            case 5:
                return new DeviceStatusRepositoryImpl((Context) delegate.get());
            case 6:
                return new LocalDataRepository((LocalDataSource) delegate.get());
            default:
                return new VersionStoreImpl((AppVersionStore) delegate.get());
        }
    }
}
