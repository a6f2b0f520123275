/*
 * Dagger factory that builds a LogoutViewModel from seven injected providers. Each get call asks
 * every provider again and returns a new view model. Whether the dependencies are shared between
 * view models therefore depends on how those providers are scoped, not on this class.
 */
package app.viewmodel.factory;

import app.power.PowerSupplyListener;
import app.usecase.LocationUseCase;
import app.usecase.SettingsRepository;
import app.usecase.SyncUseCase;
import app.usecase.TrackingGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

import menuitems.CacheCleaner;

import workspace.WorkspaceStore;

public final class ProviderFactory implements Factory {
    /**
     * Field names do not match their types. The constructor maps each parameter to the field of
     * the same type, and get reads them back by type.
     */
    public final Provider<SettingsRepository> dataSourceProvider;

    public final Provider<CacheCleaner> converterProvider;

    public final Provider<WorkspaceStore> storeProvider;

    public final Provider<SyncUseCase> handlerProvider;

    public final Provider<PowerSupplyListener> mapperProvider;

    public final Provider<TrackingGateway> sessionProvider;

    public final Provider<LocationUseCase> serviceProvider;

    public ProviderFactory(
            Provider<SettingsRepository> settingsRepositoryProvider,
            Provider<LocationUseCase> locationUseCaseProvider,
            Provider<PowerSupplyListener> powerSupplyListenerProvider,
            Provider<CacheCleaner> cacheCleanerProvider,
            Provider<WorkspaceStore> workspaceStoreProvider,
            Provider<SyncUseCase> syncUseCaseProvider,
            Provider<TrackingGateway> trackingGatewayProvider) {

        this.dataSourceProvider = settingsRepositoryProvider;
        this.serviceProvider = locationUseCaseProvider;
        this.mapperProvider = powerSupplyListenerProvider;
        this.converterProvider = cacheCleanerProvider;
        this.storeProvider = workspaceStoreProvider;
        this.handlerProvider = syncUseCaseProvider;
        this.sessionProvider = trackingGatewayProvider;
    }

    /**
     * No caching here: repeated calls create separate LogoutViewModel instances.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        SettingsRepository settingsRepository = this.dataSourceProvider.get();
        LocationUseCase locationUseCase = this.serviceProvider.get();
        PowerSupplyListener powerSupplyListener = this.mapperProvider.get();
        CacheCleaner cacheCleaner = this.converterProvider.get();
        WorkspaceStore workspaceStore = this.storeProvider.get();
        SyncUseCase syncUseCase = this.handlerProvider.get();
        TrackingGateway trackingGateway = this.sessionProvider.get();

        // Arguments follow the order of this factory's constructor parameters.
        return new LogoutViewModel(
                settingsRepository,
                locationUseCase,
                powerSupplyListener,
                cacheCleaner,
                workspaceStore,
                syncUseCase,
                trackingGateway
        );
    }
}
