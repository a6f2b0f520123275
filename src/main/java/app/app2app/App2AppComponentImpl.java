/*
 * Wires the app's object graph by hand. The constructor chains providers from the context and
 * shared preferences, through the Room database and its DAOs, to the backend locator, then the
 * repositories and finally the use cases. Most are wrapped in Dagger's DoubleCheck, so the first
 * get() builds the object and later calls return that same instance. The lambdas read the
 * providers they depend on only when first asked. The AppComponent accessors either return those
 * scoped objects or build a new holder on each call around a shared one, most of them around the
 * supply repository.
 */
package app.app2app;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import app.analytics.TrackerManager;
import app.api.coroutines.BackendUrlInterceptor;
import app.api.coroutines.DeviceStatusRepositoryImpl;
import app.api.coroutines.PreferencesHolder;
import app.api2.ServiceLocator;
import app.beacon.Clock;
import app.beacon.ui.ApiClientFactory;
import app.beacon4.BeaconRepositoryHolder;
import app.beacon4.BeaconResourceService;
import app.beacon4.BeaconUseCaseHolder;
import app.beacon4.WaterRepositoryHolder;
import app.beacon4.WaterResourceHolder;
import app.beacon4.WaterResourceMonitor;
import app.beacon4.WaterResourceProvider;
import app.beacon4.WaterResourceSource;
import app.beacon4.WaterSupplyController;
import app.data.dao.AppVersionStoreImpl;
import app.data.dao.KeystoreCipher;
import app.data.dao.RegistrationDaoImpl;
import app.data.dao.UserMessageStore;
import app.database.migration.Migration1To2;
import app.database.migration.Migration2To3;
import app.database.migration.Migration3To4;
import app.database.migration.Migration4To5;
import app.database.migration.Migration5To6;
import app.database.migration.Migration6To7;
import app.di.AppComponent;
import app.di.AppModule;
import app.di.DispatcherFactory;
import app.di.MiscFactory;
import app.di.ProviderFactory;
import app.di.ServiceFactory;
import app.location.LocationRepository;
import app.location.NativeLocationProvider;
import app.location.PlayServiceLocationProvider;
import app.repository.BeaconRepositoryImpl;
import app.repository.DeviceRepositoryFactory;
import app.repository.DevicesRepositoryImpl;
import app.repository.FieldRepositoryFactory;
import app.repository.MapSettingsRepository;
import app.repository.RegistrationRepositoryImpl;
import app.repository.SyncRepositoryFactory;
import app.repository.TrackerSettings;
import app.repository.VersionStoreImpl;
import app.service.Analytics;
import app.service.AppServiceUtil;
import app.service.DeviceRegistry;
import app.service.MqttServiceController;
import app.service.SessionStore;
import app.usecase.BeaconUseCaseImpl;
import app.usecase.BeaconUseCaseImpl2;
import app.usecase.DeviceSourceImpl;
import app.usecase.FieldUseCaseImpl;
import app.usecase.LogoutHandlerImpl;
import app.usecase.MapSettingsAdapter;
import app.usecase.MqttBeaconRepository;
import app.usecase.PreferencesZoomStore;
import app.usecase.RegistrationUseCaseImpl;
import app.usecase.SyncUseCase;
import app.usecase.TrackingCounterImpl;
import app.usecase.TrackingGatewayImpl;
import app.usecase.TrackingUseCaseImpl;
import app.usecase.UserMessageUseCaseImpl;
import app.usecase.UserUseCaseImpl;
import app.usecase.VersionUseCaseImpl;
import app.usecase.WarningsProvider;

import dagger.internal.DoubleCheck;

import de.mimetro.activecore.data.database.room.Database;

import java.util.Collections;

import app.sync.MqttUploader;
import javax.inject.Provider;

/**
 * The core component that ActiveApp builds from the App2AppModule: the preferences, the Room
 * database, the backend locator, the repositories over them and the use cases that
 * app.di.AppComponent hands out. Every binding is scoped, so the app has one of each.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class App2AppComponentImpl implements AppComponent {
    /** The file the Room database keeps its tables in. */
    public static final String DATABASE_NAME = "active-database";

    // The AppModule taken from App2AppModule; MiscFactory, ProviderFactory, DispatcherFactory and
    // ApiClientFactory are each given it to build their bindings.
    public final AppModule module;

    // Not wrapped in DoubleCheck, so each get goes back to MiscFactory; any caching of the Context
    // is up to that factory.
    public final Provider<Context> contextProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    // Raw Provider types hand out Object, which is why every use site below casts the result, for
    // example to prefs.PreferencesStore or ServiceLocator.
    public final Provider rxSharedPreferencesProvider;
    public final Provider preferencesStoreProvider;
    public final Provider<Database> databaseProvider;
    public final Provider clockProvider;
    public final Provider ioSchedulerProvider;
    public final Provider dispatcherProvider;
    public final Provider rxTimerProvider;
    public final Provider trackingStoreProvider;
    public final Provider userDataSourceProvider;
    public final Provider fieldsStoreProvider;
    public final Provider dataSourceProvider;
    public final Provider beaconDaoProvider;
    public final Provider registrationDaoProvider;
    public final Provider iotRegistrationRepositoryProvider;
    // Scoped, so the many repositories and use cases below that take a ServiceLocator all share
    // one locator and its registration chain.
    public final Provider serviceLocatorProvider;
    public final Provider deviceStatusRepositoryProvider;
    public final Provider fieldsStateStoreProvider;
    public final Provider locationWatcherProvider;
    public final Provider profileStoreProvider;
    public final Provider beaconScannerProvider;
    public final Provider beaconRepositoryProvider;
    public final Provider registrationRepositoryProvider;
    public final Provider syncRepositoryProvider;
    /** The MQTT upload of tracked positions and beacons (app.sync.SyncRepository). */
    public final Provider mqttSyncProvider;
    public final Provider supplyRepositoryProvider;
    public final Provider beaconSupplyRepositoryProvider;
    public final Provider syncStatusStoreProvider;
    public final Provider trackerSettingsProvider;
    // Typed, unlike the raw providers above, so TrackingUseCaseImpl's logout handler gets its
    // AppServiceUtil without a cast.
    public final Provider<AppServiceUtil> appServiceUtilProvider;

    // The use-case providers are typed, so the accessors at the end return their get() results
    // directly.
    public final Provider<VersionUseCaseImpl> versionUseCaseProvider;
    public final Provider<UserUseCaseImpl> userUseCaseProvider;
    public final Provider<DeviceSourceImpl> deviceSourceProvider;
    public final Provider<TrackingGatewayImpl> trackingGatewayProvider;
    public final Provider<BeaconUseCaseImpl> beaconUseCaseProvider;
    public final Provider<TrackingUseCaseImpl> trackingUseCaseProvider;
    public final Provider<MqttBeaconRepository> mqttBeaconRepositoryProvider;
    public final Provider<UserMessageUseCaseImpl> userMessageUseCaseProvider;
    public final Provider<FieldUseCaseImpl> fieldUseCaseProvider;
    public final Provider<TrackingCounterImpl> trackingCounterProvider;
    public final Provider<MapSettingsAdapter> mapSettingsAdapterProvider;
    public final Provider<WarningsProvider> warningsProvider;
    public final Provider<PreferencesZoomStore> zoomStoreProvider;
    public final Provider<SyncUseCase> syncUseCaseProvider;

    /** Each provider reads only the providers assigned above it. */
    public App2AppComponentImpl(App2AppModule app2AppModule) {
        AppModule module = app2AppModule.getModule();
        this.module = module;
        this.contextProvider = new MiscFactory(0, module);
        // The first get builds the SharedPreferences and DoubleCheck keeps it; the Rx preferences
        // and the preferences store both wrap this one instance.
        this.sharedPreferencesProvider = DoubleCheck.provider(() -> {
            Context context = contextProvider.get();
            // Package name plus "_preferences" in private mode is the file Android's default
            // shared preferences use, so values written through either API land in the same file.
            return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        });
        this.rxSharedPreferencesProvider = DoubleCheck.provider(() -> RxSharedPreferences.create(sharedPreferencesProvider.get()));
        // Fields passed as arguments are read at this moment, so rxSharedPreferencesProvider and
        // sharedPreferencesProvider must already be assigned; moved below this line, the factory
        // would be handed null.
        this.preferencesStoreProvider = DoubleCheck.provider(new ProviderFactory(module, rxSharedPreferencesProvider, sharedPreferencesProvider, 0));
        // Room upgrades an older file by running the migrations as a chain; a version 4 file, for
        // example, runs 4To5, 5To6, then 6To7. No destructive fallback is set, so a new schema
        // version needs its migration added here or an older file fails to open.
        this.databaseProvider = DoubleCheck.provider(() -> Room.databaseBuilder(contextProvider.get(), Database.class, DATABASE_NAME)
                .addMigrations(new Migration1To2(), new Migration2To3(), new Migration3To4(), new Migration4To5(),
                        new Migration5To6(), new Migration6To7())
                .build());
        // Clock::new runs only on the first get, so BeaconRepositoryImpl, DevicesRepositoryImpl,
        // the MQTT dependencies, TrackingUseCaseImpl and WarningsProvider all see the same clock.
        this.clockProvider = DoubleCheck.provider(Clock::new);
        // The same factory class with indexes 1 and 0 supplies the io Scheduler and the
        // dispatcher; neither is wrapped in DoubleCheck, so any caching is up to
        // DispatcherFactory.
        this.ioSchedulerProvider = new DispatcherFactory(module, 1);
        this.dispatcherProvider = new DispatcherFactory(module, 0);
        this.rxTimerProvider = DoubleCheck.provider(timer.RxTimerProvider.Companion.instance);

        // Local storage
        this.trackingStoreProvider = DoubleCheck.provider(new app.data.dao.ProviderFactory(
                () -> databaseProvider.get().locationDao(), preferencesStoreProvider, 0));
        this.userDataSourceProvider = DoubleCheck.provider(new app.data.dao.ProviderFactory(
                () -> databaseProvider.get().tokenDao(), preferencesStoreProvider, 1));
        this.fieldsStoreProvider = DoubleCheck.provider(new ProviderFactory(
                module, () -> databaseProvider.get().beaconDao(), preferencesStoreProvider, 1));
        this.dataSourceProvider = DoubleCheck.provider(new ServiceFactory(module, databaseProvider, preferencesStoreProvider, 1));
        this.beaconDaoProvider = DoubleCheck.provider(new ServiceFactory(
                module, () -> databaseProvider.get().assignmentDao(), preferencesStoreProvider, 0));
        // Pairs the device DAO with a new KeystoreCipher; scoping means this one cipher serves
        // every consumer of the registration DAO.
        this.registrationDaoProvider = DoubleCheck.provider(() -> new RegistrationDaoImpl(
                databaseProvider.get().deviceDao(), new KeystoreCipher()));

        // Backend
        this.iotRegistrationRepositoryProvider = DoubleCheck.provider(new app.startup.ServiceFactory(
                () -> new PreferencesHolder((prefs.PreferencesStore) preferencesStoreProvider.get()),
                dataSourceProvider, registrationDaoProvider, 1));
        // Builds the locator from the IoT registration repository and a BackendUrlInterceptor over
        // the preferences store; the lambda creates a new interceptor each time ApiClientFactory
        // asks for one.
        this.serviceLocatorProvider = DoubleCheck.provider(new ApiClientFactory(module, iotRegistrationRepositoryProvider,
                () -> new BackendUrlInterceptor((prefs.PreferencesStore) preferencesStoreProvider.get())));
        // Reads the locator lazily, so the first get of the status repository also builds the
        // locator and its registration chain if they do not exist yet.
        this.deviceStatusRepositoryProvider = DoubleCheck.provider(() -> new DeviceStatusRepositoryImpl((ServiceLocator) serviceLocatorProvider.get()));

        // Repositories
        this.fieldsStateStoreProvider = DoubleCheck.provider(new DeviceRepositoryFactory(
                serviceLocatorProvider, deviceStatusRepositoryProvider, userDataSourceProvider, dataSourceProvider));
        // The single Context read here goes to both location providers and to the repository
        // itself.
        this.locationWatcherProvider = DoubleCheck.provider(() -> {
            Context context = contextProvider.get();
            // The repository is the watcher; it picks the native or Play services provider by the stored mode.
            return new LocationRepository((app.data.dao.TrackingStore) trackingStoreProvider.get(),
                    new NativeLocationProvider(context), new PlayServiceLocationProvider(context), context);
        });
        // The profile store depends on the location watcher, so its first get also builds
        // LocationRepository and the tracking store.
        this.profileStoreProvider = DoubleCheck.provider(new SyncRepositoryFactory(
                locationWatcherProvider, trackingStoreProvider, contextProvider, fieldsStoreProvider, dispatcherProvider));
        this.beaconScannerProvider = DoubleCheck.provider(new app.beacon.ProviderFactory(0, contextProvider));
        // The clock is cast to app.beacon.DateFormatter here, so Clock must implement that type or
        // this binding's first get throws ClassCastException.
        this.beaconRepositoryProvider = DoubleCheck.provider(() -> new BeaconRepositoryImpl(
                (app.data.dao.BeaconDao) beaconDaoProvider.get(), (app.beacon.BeaconScanner) beaconScannerProvider.get(),
                (app.beacon.DateFormatter) clockProvider.get(), (app.data.dao.UserDataSource) userDataSourceProvider.get(),
                (app.data.dao.TrackingStore) trackingStoreProvider.get(), (io.reactivex.Scheduler) ioSchedulerProvider.get(),
                (ServiceLocator) serviceLocatorProvider.get()));
        // The registration DAO is taken under the type app.data.dao.LocationRepository; the same
        // scoped object also goes to DevicesRepositoryImpl and the MQTT uploader.
        this.registrationRepositoryProvider = DoubleCheck.provider(() -> new RegistrationRepositoryImpl(
                (ServiceLocator) serviceLocatorProvider.get(), (app.data.dao.LocationRepository) registrationDaoProvider.get()));
        // A new coroutine DeviceRepositoryImpl, TokenMetadataParser and DeviceSettingsStore are
        // built inside the lambda, but scoping runs it once, so the app gets one of each for this
        // repository.
        this.syncRepositoryProvider = DoubleCheck.provider(() -> new DevicesRepositoryImpl(
                new app.api.coroutines.DeviceRepositoryImpl((ServiceLocator) serviceLocatorProvider.get()),
                (ServiceLocator) serviceLocatorProvider.get(), (app.data.dao.LocationRepository) registrationDaoProvider.get(),
                (timer.RxTimer) rxTimerProvider.get(), (app.beacon.DateFormatter) clockProvider.get(),
                new util.TokenMetadataParser(), new app.data.dao.DeviceSettingsStore((prefs.PreferencesStore) preferencesStoreProvider.get())));
        // The uploader takes its MQTT connection from a static holder, not from this component. It
        // also gets the scoped database twice: through its status DAO and as a whole. The payload
        // mapper lambda builds a new Gson-backed mapper each time it is asked.
        this.mqttSyncProvider = DoubleCheck.provider(() -> new MqttUploader(
                new app.data.dao.LocationDataSourceImpl(databaseProvider.get().statusDao(), (prefs.PreferencesStore) preferencesStoreProvider.get()),
                (app.messaging.MqttApi) mqtt.MqttConnectionFactory.Holder.INSTANCE.get(),
                (app.data.dao.LocationRepository) registrationDaoProvider.get(),
                (mqtt.MqttDependencies) new app.profile.flow.DependencyProvider(clockProvider,
                        () -> new mqtt.PayloadMapper(new com.google.gson.Gson()), 2).get(),
                new app.token.TokenMetadataParser(), (app.sync.MessageFactory) app.sync.DefaultMessageFactoryProvider.InstanceHolder.instance.get(),
                (io.reactivex.Scheduler) ioSchedulerProvider.get(), databaseProvider.get(),
                (app.data.dao.TrackingStore) trackingStoreProvider.get(), (ServiceLocator) serviceLocatorProvider.get()));
        // FieldUseCaseImpl is the only binding here that uses this supply repository.
        this.supplyRepositoryProvider = DoubleCheck.provider(new FieldRepositoryFactory(
                serviceLocatorProvider, fieldsStoreProvider, ioSchedulerProvider));
        // The beacon supply repository that supplies() hands out to every water-resource holder.
        this.beaconSupplyRepositoryProvider = DoubleCheck.provider(new app.startup.ServiceFactory(
                serviceLocatorProvider, beaconDaoProvider, contextProvider, 2));
        this.syncStatusStoreProvider = DoubleCheck.provider(new app.factory.DependencyProvider(
                serviceLocatorProvider, () -> new UserMessageStore((prefs.PreferencesStore) preferencesStoreProvider.get())));
        // The TrackerManager is given an empty tracker list, so these settings start with no
        // registered trackers.
        this.trackerSettingsProvider = DoubleCheck.provider(() -> new TrackerSettings(
                new TrackerManager(Collections.emptyList()), (prefs.PreferencesStore) preferencesStoreProvider.get()));
        this.appServiceUtilProvider = DoubleCheck.provider(() -> new AppServiceUtil(new MqttServiceController(contextProvider.get())));

        // Use cases
        this.versionUseCaseProvider = DoubleCheck.provider(() -> new VersionUseCaseImpl(new VersionStoreImpl(
                new AppVersionStoreImpl((prefs.PreferencesStore) preferencesStoreProvider.get()))));
        this.userUseCaseProvider = DoubleCheck.provider(() -> new UserUseCaseImpl((app.repository.FieldsStateStore) fieldsStateStoreProvider.get()));
        this.deviceSourceProvider = DoubleCheck.provider(() -> new DeviceSourceImpl((app.repository.SyncRepository) syncRepositoryProvider.get()));
        this.trackingGatewayProvider = DoubleCheck.provider(() -> new TrackingGatewayImpl((TrackerSettings) trackerSettingsProvider.get()));
        // Asking for the beacon use case builds whichever of the beacon repository, profile store
        // and MQTT uploader have not been built yet.
        this.beaconUseCaseProvider = DoubleCheck.provider(() -> new BeaconUseCaseImpl(
                (app.repository.BeaconRepository) beaconRepositoryProvider.get(), (app.repository.ProfileStore) profileStoreProvider.get(),
                (app.sync.SyncRepository) mqttSyncProvider.get(), (io.reactivex.Scheduler) ioSchedulerProvider.get()));
        // The logout handler wraps the scoped AppServiceUtil, so logout drives the same
        // MqttServiceController the component holds.
        this.trackingUseCaseProvider = DoubleCheck.provider(() -> new TrackingUseCaseImpl(
                (app.repository.ProfileStore) profileStoreProvider.get(), (app.repository.FieldsStateStore) fieldsStateStoreProvider.get(),
                (Clock) clockProvider.get(), new LogoutHandlerImpl(appServiceUtilProvider.get())));
        // Stored under the MqttBeaconRepository type though it builds BeaconUseCaseImpl2;
        // geoLocator, userRepository, coupleEntitySource and messageRepository all get this one
        // instance.
        this.mqttBeaconRepositoryProvider = DoubleCheck.provider(() -> new BeaconUseCaseImpl2(
                (app.repository.BeaconRepository) beaconRepositoryProvider.get(),
                new app.repository.BeaconFieldSourceImpl((ServiceLocator) serviceLocatorProvider.get()),
                (app.repository.BeaconSupplyRepository) beaconSupplyRepositoryProvider.get()));
        this.userMessageUseCaseProvider = DoubleCheck.provider(() -> new UserMessageUseCaseImpl((app.repository.SyncStatusStore) syncStatusStoreProvider.get()));
        this.fieldUseCaseProvider = DoubleCheck.provider(() -> new FieldUseCaseImpl((app.repository.SupplyRepository) supplyRepositoryProvider.get()));
        this.trackingCounterProvider = DoubleCheck.provider(() -> new TrackingCounterImpl((prefs.PreferencesStore) preferencesStoreProvider.get()));
        // Builds the chain of DAO, repository and adapter once over the preferences store.
        this.mapSettingsAdapterProvider = DoubleCheck.provider(() -> new MapSettingsAdapter(new MapSettingsRepository(
                new settings.MapSettingsDao((prefs.PreferencesStore) preferencesStoreProvider.get()))));
        // Takes the same scoped profile, beacon, MQTT and field-state objects the other use cases
        // hold, so their state is shared rather than duplicated.
        this.warningsProvider = DoubleCheck.provider(() -> new WarningsProvider(
                (app.repository.ProfileStore) profileStoreProvider.get(), (app.repository.BeaconRepository) beaconRepositoryProvider.get(),
                (app.sync.SyncRepository) mqttSyncProvider.get(), (app.repository.FieldsStateStore) fieldsStateStoreProvider.get(),
                (io.reactivex.Scheduler) ioSchedulerProvider.get(), (Clock) clockProvider.get()));
        this.zoomStoreProvider = DoubleCheck.provider(() -> new PreferencesZoomStore((prefs.PreferencesStore) preferencesStoreProvider.get()));
        // The factory receives the providers themselves, not their objects, so it decides when
        // each is built.
        this.syncUseCaseProvider = DoubleCheck.provider(new app.usecase.UseCasesFactory(
                registrationRepositoryProvider, fieldsStateStoreProvider, profileStoreProvider, beaconRepositoryProvider,
                syncRepositoryProvider, preferencesStoreProvider));
    }

    /** The one supply repository that the water-resource holders share. */
    private app.repository.BeaconSupplyRepository supplies() {
        // Casts the raw provider; the first call builds the repository with its locator, beacon
        // DAO and context.
        return (app.repository.BeaconSupplyRepository) beaconSupplyRepositoryProvider.get();
    }

    @Override
    public app.beacon.couple.CoupleEntitySource coupleEntitySource() {
        // A new couple source on each call, over the scoped sync repository, the shared supply
        // repository and the BeaconUseCaseImpl2 from geoLocator.
        return new app.beacon.couple.CoupleEntitySourceImpl((app.repository.SyncRepository) syncRepositoryProvider.get(),
                supplies(), geoLocator());
    }

    @Override
    public app.data.dao.TrackingStore trackingStore() {
        return (app.data.dao.TrackingStore) trackingStoreProvider.get();
    }

    // Not scoped: every call returns a new Analytics, as deviceRegistry and sessionStore do for
    // their own types.
    @Override
    public Analytics analytics() {
        return new Analytics();
    }

    @Override
    public VersionUseCaseImpl locationSource() {
        // Returns the one scoped VersionUseCaseImpl.
        return versionUseCaseProvider.get();
    }

    @Override
    public DeviceRegistry deviceRegistry() {
        return new DeviceRegistry();
    }

    @Override
    public SessionStore sessionStore() {
        return new SessionStore();
    }

    @Override
    public UserUseCaseImpl mapRepository() {
        return userUseCaseProvider.get();
    }

    @Override
    public DeviceSourceImpl syncScheduler() {
        return deviceSourceProvider.get();
    }

    @Override
    public WaterResourceHolder farmRepository() {
        // A new holder on each call; only the wrapped supply repository is shared, so anything
        // kept in the holder itself is not seen by other callers.
        return new WaterResourceHolder(supplies());
    }

    @Override
    public TrackingGatewayImpl vehicleRepository() {
        return trackingGatewayProvider.get();
    }

    @Override
    public BeaconUseCaseImpl fieldRepository() {
        return beaconUseCaseProvider.get();
    }

    @Override
    public TrackingUseCaseImpl machineRepository() {
        return trackingUseCaseProvider.get();
    }

    @Override
    public WaterRepositoryHolder taskRepository() {
        // Like farmRepository, a new holder per call over the shared supply repository.
        return new WaterRepositoryHolder(supplies());
    }

    @Override
    public MqttBeaconRepository geoLocator() {
        // The scoped BeaconUseCaseImpl2 under its MqttBeaconRepository type.
        return mqttBeaconRepositoryProvider.get();
    }

    @Override
    public BeaconUseCaseHolder userRepository() {
        // Wraps the same instance that geoLocator returns in a new holder on each call.
        return new BeaconUseCaseHolder(mqttBeaconRepositoryProvider.get());
    }

    @Override
    public UserMessageUseCaseImpl dataSync() {
        return userMessageUseCaseProvider.get();
    }

    @Override
    public FieldUseCaseImpl notifications() {
        return fieldUseCaseProvider.get();
    }

    @Override
    public BeaconRepositoryHolder cryptoKeys() {
        // A new holder per call around the scoped BeaconRepositoryImpl.
        return new BeaconRepositoryHolder((app.repository.BeaconRepository) beaconRepositoryProvider.get());
    }

    @Override
    public WaterSupplyController fieldApi() {
        // A new controller per call; controllers built by separate calls still act on the one
        // supply repository.
        return new WaterSupplyController(supplies());
    }

    @Override
    public WaterResourceSource weatherService() {
        return new WaterResourceSource(supplies());
    }

    @Override
    public TrackingCounterImpl alarmService() {
        // The scoped counter over the shared preferences store.
        return trackingCounterProvider.get();
    }

    @Override
    public MapSettingsAdapter deviceConfig() {
        return mapSettingsAdapterProvider.get();
    }

    @Override
    public WaterResourceMonitor reportRepository() {
        return new WaterResourceMonitor(supplies());
    }

    @Override
    public WarningsProvider settingsStore() {
        // Returns the one scoped WarningsProvider.
        return warningsProvider.get();
    }

    @Override
    public PreferencesZoomStore cacheStore() {
        return zoomStoreProvider.get();
    }

    @Override
    public SyncUseCase tokenStore() {
        // The scoped SyncUseCase built by UseCasesFactory.
        return syncUseCaseProvider.get();
    }

    @Override
    public BeaconResourceService messageRepository() {
        // Pairs the scoped BeaconUseCaseImpl2 with the shared supply repository in a new service
        // per call.
        return new BeaconResourceService(mqttBeaconRepositoryProvider.get(), supplies());
    }

    @Override
    public WaterResourceProvider imageRepository() {
        // A new provider per call over the shared supply repository.
        return new WaterResourceProvider(supplies());
    }
}
