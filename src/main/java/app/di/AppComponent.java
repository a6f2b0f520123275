/*
 * Declares the entry points of the app's dependency graph, one accessor per shared object.
 * Accessor names often don't match their return types; for example, geoLocator() returns the MQTT
 * beacon repository and vehicleRepository() returns the tracking gateway. Two default methods wrap
 * any implementation of this interface in javax.inject.Provider adapters, so code that expects a
 * Provider can fetch those two objects lazily. An adapter holds only the component reference.
 * Whether repeated get() calls return the same instance is decided by the implementing component.
 */
package app.di;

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
import app.usecase.BeaconUseCaseImpl;
import app.usecase.WarningsProvider;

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

public interface AppComponent {

    Analytics analytics();
    VersionUseCaseImpl locationSource();
    DeviceRegistry deviceRegistry();
    SessionStore sessionStore();
    UserUseCaseImpl mapRepository();
    DeviceSourceImpl syncScheduler();
    WaterResourceHolder farmRepository();
    TrackingGatewayImpl vehicleRepository();
    BeaconUseCaseImpl fieldRepository();
    TrackingUseCaseImpl machineRepository();
    WaterRepositoryHolder taskRepository();

    MqttBeaconRepository geoLocator();
    BeaconUseCaseHolder userRepository();
    UserMessageUseCaseImpl dataSync();
    FieldUseCaseImpl notifications();
    BeaconRepositoryHolder cryptoKeys();
    WaterSupplyController fieldApi();
    WaterResourceSource weatherService();
    TrackingCounterImpl alarmService();
    MapSettingsAdapter deviceConfig();
    WaterResourceMonitor reportRepository();
    WarningsProvider settingsStore();
    PreferencesZoomStore cacheStore();
    SyncUseCase tokenStore();
    BeaconResourceService messageRepository();
    WaterResourceProvider imageRepository();

    /** Persons, machines and supplies that a beacon can be coupled to. */
    app.beacon.couple.CoupleEntitySource coupleEntitySource();

    /** The stored location settings (provider, interval, labels) that the map settings edit. */
    app.data.dao.TrackingStore trackingStore();

    /** The beacon repository of this graph, looked up on each get(). */
    default BeaconRepositoryProvider beaconRepositoryProvider() {
        // Each call creates a new adapter. Adapters share nothing except the component they point
        // at.
        return new BeaconRepositoryProvider(this);
    }

    /** The tracking gateway of this graph, looked up on each get(). */
    default TrackingGatewayProvider trackingGatewayProvider() {
        return new TrackingGatewayProvider(this);
    }

    /**
     * The constructor is package-private, so code outside app.di obtains this adapter only through
     * beaconRepositoryProvider().
     */
    final class BeaconRepositoryProvider implements javax.inject.Provider<MqttBeaconRepository> {
        private final AppComponent component;

        BeaconRepositoryProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public MqttBeaconRepository get() {
            // Resolves through geoLocator(), the accessor whose return type is
            // MqttBeaconRepository.
            return component.geoLocator();
        }
    }

    /**
     * Like the beacon adapter, this can only be constructed inside app.di, through
     * trackingGatewayProvider().
     */
    final class TrackingGatewayProvider implements javax.inject.Provider<TrackingGatewayImpl> {
        private final AppComponent component;

        TrackingGatewayProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public TrackingGatewayImpl get() {
            // Resolves through vehicleRepository(), the accessor whose return type is
            // TrackingGatewayImpl.
            return component.vehicleRepository();
        }
    }
}
