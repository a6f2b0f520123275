package o8;

import app.power.PowerSupplyListener;
import app.service.AppServiceUtil;
import app.usecase.BeaconUseCase;
import app.usecase.LocationUseCase;
import app.usecase.SettingsRepository;
import app.usecase.TrackingGateway;

import javax.inject.Provider;

/**
 * The view of the application component that ActiveBroadcastReceiver uses: the use cases of the
 * core component and the two app-level services it starts at boot.
 */
public interface AppComponentImpl {

    CoreComponent getCoreComponent();

    Provider<AppServiceUtil> getAppServiceUtilProvider();

    /** Always the same listener, so a later unregister reaches the registered receiver. */
    Provider<PowerSupplyListener> getPowerSupplyChangeRegisterProvider();

    /** Provision methods of the core component, one per use case. */
    interface CoreComponent {
        SettingsRepository userUseCase();

        LocationUseCase locationUseCase();

        BeaconUseCase mqttUseCase();

        TrackingGateway analyticsUseCase();
    }
}
