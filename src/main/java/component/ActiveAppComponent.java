package component;

import androidx.lifecycle.ViewModelProvider;

import app.usecase.BeaconUseCase;
import app.usecase.LocationUseCase;
import app.usecase.MqttBeaconRepository;
import app.usecase.SettingsRepository;

import javax.inject.Provider;

import service.ServiceStateFactory;

/**
 * The view of the application component that WelcomeTourActivity and MqttService use.
 */
public interface ActiveAppComponent {

    UseCases getAppComponent();

    Provider<ViewModelProvider.Factory> getViewModelFactoryProvider();

    /** The service controller, under the name MqttService reads it. */
    Provider<? extends ServiceStateFactory> getServiceStateProvider();

    /** The use cases read as properties (locationUseCase, userUseCase, ...). */
    interface UseCases {
        LocationUseCase getLocationUseCase();

        SettingsRepository getUserUseCase();

        BeaconUseCase getMqttUseCase();

        MqttBeaconRepository getBeaconUseCase();
    }
}
