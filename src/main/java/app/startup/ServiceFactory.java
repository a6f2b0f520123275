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

import k8.c_2;

import wd.a_2;

/**
 * One factory for three objects. The kind decides which object is built and what each provider has
 * to supply.
 */
public final class ServiceFactory implements c_2 {
    public final int kind;
    public final a_2 firstProvider;
    public final a_2 secondProvider;
    public final a_2 thirdProvider;

    public ServiceFactory(a_2 firstProvider, a_2 secondProvider, a_2 thirdProvider, int i) {
        this.kind = i;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override // k8.c_2
    public final Object get() {
        // Providers are read on every get, so each call builds a new instance. Each provider
        // result is cast to the type of its argument position. Providers must be passed in the
        // order the chosen constructor takes them. Any kind other than 0 or 1 builds
        // BeaconSupplyRepository.
        int i = this.kind;
        a_2 firstProvider = this.firstProvider;
        a_2 secondProvider = this.secondProvider;
        switch (i) {
            case 0:
                return new ActiveLifeCycleObserver((LocationUseCase) firstProvider.get(), (MqttBeaconRepository) secondProvider.get(), (TrackingGateway) this.thirdProvider.get());
            case 1:
                return new IotRegistrationRepository((PreferencesHolder) firstProvider.get(), (DataSource) secondProvider.get(), (LocationRepository) this.thirdProvider.get());
            default:
                return new BeaconSupplyRepository((ServiceLocator) firstProvider.get(), (BeaconDao) secondProvider.get(), (Context) this.thirdProvider.get());
        }
    }
}
