package di;

import app.service.AppServiceUtil;
import app.usecase.LocationUseCase;
import app.usecase.SettingsRepository;
import app.usecase.TrackingGateway;

import javax.inject.Provider;

/**
 * The view of the application component that PowerSupplyChangeReceiver uses.
 */
public interface ComponentHolder {

    Repositories getAppComponent();

    Provider<AppServiceUtil> getSettingsProvider();

    /** Look each method up by its return type: the names do not describe what comes back. */
    interface Repositories {
        LocationUseCase machineRepository();

        SettingsRepository mapRepository();

        TrackingGateway vehicleRepository();
    }
}
