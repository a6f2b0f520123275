package app.main.viewmodel;

import di.ServiceModule;

import app.power.PowerSupplyListener;

import service.AppServiceUtil;

import app.usecase.ConfigRepository;
import app.usecase.LocationUseCase;
import app.usecase.MqttBeaconRepository;
import app.usecase.SettingsRepository;
import app.usecase.TrackingGateway;
import app.usecase.WarningSource;

/**
 * Each field's generic type, not its name, shows which dependency it supplies.
 */
public final class DependencyProvider implements k8.c_2 {
    public final wd.a_2<PowerSupplyListener> analyticsProvider;
    public final wd.a_2<AppServiceUtil> authProvider;
    public final wd.a_2<MqttBeaconRepository> cacheProvider;
    public final wd.a_2<LocationUseCase> configProvider;
    public final wd.a_2<WarningSource> databaseProvider;
    public final wd.a_2<TrackingGateway> networkProvider;
    public final wd.a_2<SettingsRepository> settingsProvider;
    public final wd.a_2<ConfigRepository> storageProvider;

    /**
     * databaseProvider must be a ServiceModule.WarningSourceProvider; the other providers are
     * untyped.
     */
    public DependencyProvider(wd.a_2 configProvider, wd.a_2 cacheProvider, wd.a_2 settingsProvider, wd.a_2 storageProvider, wd.a_2 analyticsProvider, wd.a_2 authProvider, wd.a_2 networkProvider, ServiceModule.WarningSourceProvider databaseProvider) {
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
     * Every provider is queried on each call, and whether instances are shared depends on the
     * providers.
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
        // The arguments must keep this order to match the MainViewModel constructor's parameters.
        return new MainViewModel(locationUseCase, mqttBeaconRepository, settingsRepository, configRepository, powerSupplyListener, appServiceUtil, trackingGateway, warningSource);
    }
}
