/*
 * Implements AppComponent by forwarding each accessor to the core component passed to the
 * constructor, read through the coreComponent field that comes from the superclass. The holder
 * builds none of these objects itself. Every call returns whatever the core component returns, so
 * instance reuse and scoping are decided there. Because this class implements AppComponent, the
 * default provider adapters also work on a holder, and they end up at the core component as well.
 */
package app.di;

import app.beacon4.BeaconRepositoryHolder;
import app.beacon4.BeaconResourceService;
import app.beacon4.BeaconUseCaseHolder;
import app.beacon4.WaterRepositoryHolder;
import app.beacon4.WaterResourceHolder;
import app.beacon4.WaterResourceMonitor;
import app.beacon4.WaterResourceProvider;
import app.beacon4.WaterResourceSource;
import app.beacon4.WaterSupplyController;
import app.service.Analytics;
import app.service.DeviceRegistry;
import app.service.SessionStore;
import app.usecase.BeaconUseCaseImpl;
import app.usecase.DeviceSourceImpl;
import app.usecase.FieldUseCaseImpl;
import app.usecase.MapSettingsAdapter;
import app.usecase.MqttBeaconRepository;
import app.usecase.PreferencesZoomStore;
import app.usecase.SyncUseCase;
import app.usecase.TrackingCounterImpl;
import app.usecase.TrackingGatewayImpl;
import app.usecase.TrackingUseCaseImpl;
import app.usecase.UserMessageUseCaseImpl;
import app.usecase.UserUseCaseImpl;
import app.usecase.VersionUseCaseImpl;
import app.usecase.WarningsProvider;

/**
 * The component that ActiveApp creates: app.component.ComponentImpl over the core component. Its
 * entry points are the core component's, for the screens that cast it to AppComponent.
 */
public final class AppComponentHolder extends app.component.ComponentImpl implements AppComponent {

    /**
     * Companion has no members, so this static instance carries no state.
     */
    public static final Companion Companion = new Companion();

    /**
     * Both arguments go straight to the superclass constructor, and nothing else is set up here.
     */
    public AppComponentHolder(app.factory.ApplicationModule applicationModule, AppComponent coreComponent) {
        super(applicationModule, coreComponent);
    }

    public static final class Companion {}

    /**
     * These two accessors forward like all the others. Callers that cast the holder to
     * AppComponent get the core component's coupling source and tracking store.
     */
    @Override public app.beacon.couple.CoupleEntitySource coupleEntitySource() { return coreComponent.coupleEntitySource(); }
    @Override public app.data.dao.TrackingStore trackingStore() { return coreComponent.trackingStore(); }

    /**
     * Each forward calls the same-named method on the core component. If AppComponent gains an
     * abstract accessor, a matching forward is needed here (or in the superclass), or this class
     * stops compiling.
     */
    @Override public Analytics analytics() { return coreComponent.analytics(); }
    @Override public VersionUseCaseImpl locationSource() { return coreComponent.locationSource(); }
    @Override public DeviceRegistry deviceRegistry() { return coreComponent.deviceRegistry(); }
    @Override public SessionStore sessionStore() { return coreComponent.sessionStore(); }
    @Override public UserUseCaseImpl mapRepository() { return coreComponent.mapRepository(); }
    @Override public DeviceSourceImpl syncScheduler() { return coreComponent.syncScheduler(); }
    @Override public WaterResourceHolder farmRepository() { return coreComponent.farmRepository(); }
    /**
     * trackingGatewayProvider() on a holder calls this method, so its get() reaches the core
     * component's gateway.
     */
    @Override public TrackingGatewayImpl vehicleRepository() { return coreComponent.vehicleRepository(); }
    @Override public BeaconUseCaseImpl fieldRepository() { return coreComponent.fieldRepository(); }
    @Override public TrackingUseCaseImpl machineRepository() { return coreComponent.machineRepository(); }
    @Override public WaterRepositoryHolder taskRepository() { return coreComponent.taskRepository(); }
    /**
     * beaconRepositoryProvider() on a holder calls this method, so its get() reaches the core
     * component's repository.
     */
    @Override public MqttBeaconRepository geoLocator() { return coreComponent.geoLocator(); }
    @Override public BeaconUseCaseHolder userRepository() { return coreComponent.userRepository(); }
    @Override public UserMessageUseCaseImpl dataSync() { return coreComponent.dataSync(); }
    @Override public FieldUseCaseImpl notifications() { return coreComponent.notifications(); }
    @Override public BeaconRepositoryHolder cryptoKeys() { return coreComponent.cryptoKeys(); }
    @Override public WaterSupplyController fieldApi() { return coreComponent.fieldApi(); }
    @Override public WaterResourceSource weatherService() { return coreComponent.weatherService(); }
    @Override public TrackingCounterImpl alarmService() { return coreComponent.alarmService(); }
    @Override public MapSettingsAdapter deviceConfig() { return coreComponent.deviceConfig(); }
    @Override public WaterResourceMonitor reportRepository() { return coreComponent.reportRepository(); }
    @Override public WarningsProvider settingsStore() { return coreComponent.settingsStore(); }
    @Override public PreferencesZoomStore cacheStore() { return coreComponent.cacheStore(); }
    @Override public SyncUseCase tokenStore() { return coreComponent.tokenStore(); }
    @Override public BeaconResourceService messageRepository() { return coreComponent.messageRepository(); }
    @Override public WaterResourceProvider imageRepository() { return coreComponent.imageRepository(); }
}
