/*
 * Wires the app's network layer by hand. The constructor chains Dagger providers: a Retrofit
 * builder source and a Moshi provider feed RetrofitFactory, and RetrofitFactory plus the
 * ApiConfiguration feed one factory per remote service. Each provider the constructor creates is
 * wrapped in DoubleCheck, so each object is built on its first get and then shared, and several
 * fields are aliases of others. The two create methods read these providers to assemble an
 * AuthManager and a ServiceDependencies, so they rely on the constructor having run to the end.
 */
package app.di2;

import android.content.Context;

import app.api2.ApiConfiguration;
import app.api2.ServiceDependencies;
import app.api2.ThrottledTask;
import app.auth.AccountDataService;
import app.auth.AuthApi;
import app.auth.AuthManager;
import app.auth.JwtParser;
import app.auth.TokenProvider;
import app.core.Builderprov;
import app.di.MiscFactory;
import app.factory.ProviderFactory;
import app.fertilizer.FertilizerService;
import app.harvest.HarvestService;
import app.http.BuilderProvider;
import app.iot.GatewayService;
import app.iot.IotService;
import app.iot.SensorService;
import app.machine.MachineService;
import app.network.SeedsApi;
import app.notification.NotificationService;
import app.soil.SoilService;
import app.ui2.LocationService;
import de.mimetro.api.account.AccountService;
import de.mimetro.api.beacon.BeaconService;
import de.mimetro.api.device.DeviceService;
import de.mimetro.api.field.FieldService;
import de.mimetro.api.ralralia.RalraLiaService;
import de.mimetro.api.profile.ProfileService;
import de.mimetro.api.person.PersonService;
import killswitch.KillSwitchApi;
import com.squareup.moshi.Moshi;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import machine.inbox.MachineInboxApi;
import zenlebex.PlantProtectantApi;
import javax.inject.Provider;

public final class AppComponent {

    /**
     * Held for createClientConfig, which hands it to ServiceDependencies.
     */
    public final Context context;
    /**
     * tokenStore and configuration go as they are to each AuthManager; configuration also reaches
     * the service factories through configProvider.
     */
    public final TokenProvider tokenStore;
    public final ApiConfiguration configuration;

    /**
     * Despite its name, yields the shared Moshi instance; it feeds RetrofitFactory, AuthManager
     * and ServiceDependencies.
     */
    public Provider<Moshi> httpClientProvider;
    /**
     * Cached ThrottledTask passed to AuthManager.
     */
    public Provider<ThrottledTask> databaseProvider;

    /**
     * Cached JwtParser passed to AuthManager.
     */
    public Provider<JwtParser> sessionService;
    /**
     * The AuthApi proxy, built against authUrl, passed to AuthManager.
     */
    public Provider<AuthApi> dataService;
    /**
     * The DeviceService proxy, built against baseUrl, passed to AuthManager.
     */
    public Provider<DeviceService> deviceService;

    /**
     * Returns the BuilderProvider given to the constructor, the same object on every get.
     */
    public Factory retrofitBuilderProvider;
    /**
     * Returns the constructor's ApiConfiguration; each service factory reads its URL from it.
     */
    public Factory configProvider;
    /**
     * Handed to every service factory as its Retrofit.Builder provider. It is not wrapped in
     * DoubleCheck, so each service factory calls it once, on its own first get.
     */
    public RetrofitFactory retrofitFactory;

    /**
     * One cached provider per remote service, each built by the matching factory in the
     * constructor; several field names differ from the type they hold, so go by the type.
     */
    public Provider<SensorService> sensorService;
    public Provider<IotService> iotService;
    public Provider<GatewayService> gatewayService;
    public Provider<AccountDataService> mapService;
    public Provider<MachineInboxApi> cropService;
    public Provider<FertilizerService> fertilizerService;
    public Provider<HarvestService> harvestService;
    public Provider<SoilService> soilService;
    public Provider<SeedsApi> taskService;
    public Provider<PlantProtectantApi> documentService;
    public Provider<MachineService> machineService;
    public Provider<NotificationService> notificationService;
    public Provider<BeaconService> beaconService;
    public Provider<LocationService> locationService;
    public Provider<FieldService> fieldService;
    public Provider<ProfileService> profileService;
    public Provider<AccountService> accountService;
    public Provider<RalraLiaService> ralraLiaService;

    // Names ServiceLocator reads. inboxService is the MachineInboxApi provider InboxService needs;
    // the others are only resolved there, and are paired in build order with the providers above
    // that no wrapper takes.
    public Provider<SensorService> fertilizerCatalogService;
    public Provider<IotService> plantProtectantCatalogService;
    public Provider<GatewayService> seedCatalogService;
    public Provider<AccountDataService> dummyService;
    public Provider<MachineInboxApi> inboxService;
    public Provider<MachineService> xlsService;
    public Provider<NotificationService> farmService;

    // Persons of the account, for ServiceLocator's personApi.
    public Provider<PersonService> personService;

    // The kill switch lookup of user messages, for ServiceLocator's _killSwitchApi.
    public Provider<KillSwitchApi> killSwitchService;


    /**
     * Order matters: retrofitFactory captures retrofitBuilderProvider and httpClientProvider, and
     * every service factory captures retrofitFactory and configProvider. Each must be assigned
     * before its users, or a null is captured and the first get throws.
     */
    public AppComponent(
            ServiceModule serviceModule,
            Context context,
            TokenProvider tokenStore,
            ApiConfiguration configuration,
            BuilderProvider builderProvider
    ) {
        this.tokenStore = tokenStore;
        this.configuration = configuration;
        this.context = context;

        this.retrofitBuilderProvider = dagger.internal.InstanceFactory.create(builderProvider);
        this.httpClientProvider = DoubleCheck.provider(new Builderprov(2, serviceModule));

        this.retrofitFactory = new RetrofitFactory(
                serviceModule, this.retrofitBuilderProvider, this.httpClientProvider
        );
        this.configProvider = dagger.internal.InstanceFactory.create(configuration);

        // DoubleCheck calls the wrapped factory once, on the first get, and returns that result on
        // every later get.
        dataService = DoubleCheck.provider(new AuthApiFactory(serviceModule, this.retrofitFactory, configProvider));
        this.deviceService = DoubleCheck.provider(new DeviceServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.sessionService = DoubleCheck.provider(new ProviderFactory(2, serviceModule));
        this.databaseProvider = DoubleCheck.provider(new MiscFactory(1, serviceModule));

        this.sensorService = DoubleCheck.provider(new SensorServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.iotService = DoubleCheck.provider(new IotServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.gatewayService = DoubleCheck.provider(new GatewayServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.mapService = DoubleCheck.provider(new AccountDataServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.cropService = DoubleCheck.provider(new MachineInboxApiFactory(serviceModule, this.retrofitFactory, configProvider));
        this.fertilizerService = DoubleCheck.provider(new FertilizerServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.harvestService = DoubleCheck.provider(new HarvestServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.soilService = DoubleCheck.provider(new SoilServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.taskService = DoubleCheck.provider(new TaskServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.documentService = DoubleCheck.provider(new DocumentServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.machineService = DoubleCheck.provider(new MachineServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.notificationService = DoubleCheck.provider(new NotificationServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.beaconService = DoubleCheck.provider(new BeaconServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.locationService = DoubleCheck.provider(new LocationServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.fieldService = DoubleCheck.provider(new FieldServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.profileService = DoubleCheck.provider(new ProfileServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.accountService = DoubleCheck.provider(new AccountServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.ralraLiaService = DoubleCheck.provider(new RalraLiaServiceFactory(serviceModule, this.retrofitFactory, configProvider));

        // Each alias is the same provider object as its source, so both names yield one cached
        // proxy; they must follow the assignments above or they would copy null.
        this.fertilizerCatalogService = this.sensorService;
        this.plantProtectantCatalogService = this.iotService;
        this.seedCatalogService = this.gatewayService;
        this.dummyService = this.mapService;
        this.inboxService = this.cropService;
        this.xlsService = this.machineService;
        this.farmService = this.notificationService;

        this.personService = DoubleCheck.provider(new PersonServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.killSwitchService = DoubleCheck.provider(new KillSwitchApiFactory(serviceModule, this.retrofitFactory, configProvider));
    }

    /**
     * Builds a new AuthManager on each call, while the providers it reads return the same cached
     * objects; the first call builds the AuthApi and DeviceService proxies unless an earlier get
     * already did.
     */
    public final AuthManager createRepository() {
        return new AuthManager(
                this.dataService.get(),
                this.tokenStore,
                this.configuration,
                this.httpClientProvider.get(),
                this.deviceService.get(),
                this.sessionService.get(),
                this.databaseProvider.get()
        );
    }

    /**
     * Returns a new ServiceDependencies on each call, all sharing the one Moshi instance.
     */
    public final ServiceDependencies createClientConfig() {
        return new ServiceDependencies(
                this.context,
                this.httpClientProvider.get()
        );
    }
}
