/*
 * A Dagger factory that builds one of three objects, chosen by kind, from three providers. Each
 * get() call resolves all three providers and constructs a new instance. The providers must be
 * passed in the order the chosen constructor takes its arguments.
 */
package app.startup;

import android.content.Context;

import app.api.coroutines.PreferencesHolder;
import app.api2.ServiceLocator;
import app.beacon.IotRegistrationRepository;
import app.data.dao.BeaconDao;
import app.data.dao.DataSource;
import app.data.dao.LocationRepository;
import app.repository.BeaconSupplyRepository;

import app.usecase.LocationUseCase;
import app.usecase.MqttBeaconRepository;
import app.usecase.TrackingGateway;

import de.mimetro.active.ActiveLifeCycleObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory {
    public final int kind;
    /**
     * Resolved on each call. The expected type depends on kind, and a provider of the wrong type
     * fails with ClassCastException only when get() runs.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public ServiceFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int i) {
        this.kind = i;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        int i = this.kind;
        Provider firstProvider = this.firstProvider;
        Provider secondProvider = this.secondProvider;
        switch (i) {
            case 0:
                return new ActiveLifeCycleObserver((LocationUseCase) firstProvider.get(), (MqttBeaconRepository) secondProvider.get(), (TrackingGateway) this.thirdProvider.get());
            case 1:
                return new IotRegistrationRepository((PreferencesHolder) firstProvider.get(), (DataSource) secondProvider.get(), (LocationRepository) this.thirdProvider.get());
            // Any kind other than 0 and 1 builds a BeaconSupplyRepository, with the third provider
            // supplying a Context.
            default:
                return new BeaconSupplyRepository((ServiceLocator) firstProvider.get(), (BeaconDao) secondProvider.get(), (Context) this.thirdProvider.get());
        }
    }
}
