/*
 * Builds a MainViewModel for dependency injection from eight injected providers. Each call to
 * get() asks every provider for one instance, in the order of MainViewModel's constructor
 * arguments, and returns a new view model, so whether dependencies are shared depends on each
 * provider's own scoping. The providers are set once in the constructor and never changed
 * afterwards.
 */
package app.main.viewmodel;

import di.ServiceModule;

import app.power.PowerSupplyListener;

import app.service.AppServiceUtil;

import app.usecase.ConfigRepository;
import app.usecase.LocationUseCase;
import app.usecase.MqttBeaconRepository;
import app.usecase.SettingsRepository;
import app.usecase.TrackingGateway;
import app.usecase.WarningSource;

public final class DependencyProvider implements dagger.internal.Factory {
    /**
     * Field names don't match what they supply: configProvider yields the LocationUseCase,
     * cacheProvider the MqttBeaconRepository, storageProvider the ConfigRepository,
     * analyticsProvider the PowerSupplyListener, authProvider the AppServiceUtil, networkProvider
     * the TrackingGateway and databaseProvider the WarningSource.
     */
    public final javax.inject.Provider<PowerSupplyListener> analyticsProvider;
    public final javax.inject.Provider<AppServiceUtil> authProvider;
    public final javax.inject.Provider<MqttBeaconRepository> cacheProvider;
    public final javax.inject.Provider<LocationUseCase> configProvider;
    public final javax.inject.Provider<WarningSource> databaseProvider;
    public final javax.inject.Provider<TrackingGateway> networkProvider;
    public final javax.inject.Provider<SettingsRepository> settingsProvider;
    public final javax.inject.Provider<ConfigRepository> storageProvider;

    /**
     * Parameters are raw Providers stored in typed fields, so nothing checks their element types
     * here; a provider of the wrong type fails only when get() assigns its result, with a
     * ClassCastException.
     */
    public DependencyProvider(javax.inject.Provider configProvider, javax.inject.Provider cacheProvider, javax.inject.Provider settingsProvider, javax.inject.Provider storageProvider, javax.inject.Provider analyticsProvider, javax.inject.Provider authProvider, javax.inject.Provider networkProvider, ServiceModule.WarningSourceProvider databaseProvider) {
        this.configProvider = configProvider;
        this.cacheProvider = cacheProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
        this.analyticsProvider = analyticsProvider;
        this.authProvider = authProvider;
        this.networkProvider = networkProvider;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Returns Object because the Factory is used raw; callers get a MainViewModel and must cast
     * it.
     */
    public final Object get() {
        LocationUseCase locationUseCase = this.configProvider.get();
        MqttBeaconRepository mqttBeaconRepository = this.cacheProvider.get();
        SettingsRepository settingsRepository = this.settingsProvider.get();
        ConfigRepository configRepository = this.storageProvider.get();
        PowerSupplyListener powerSupplyListener = this.analyticsProvider.get();
        AppServiceUtil appServiceUtil = this.authProvider.get();
        TrackingGateway trackingGateway = this.networkProvider.get();
        WarningSource warningSource = this.databaseProvider.get();
        // Arguments must stay in this order to match the MainViewModel constructor.
        return new MainViewModel(locationUseCase, mqttBeaconRepository, settingsRepository, configRepository, powerSupplyListener, appServiceUtil, trackingGateway, warningSource);
    }
}
