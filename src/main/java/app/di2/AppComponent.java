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
import app.core.TokenStore;
import app.di.DefaultApiConfiguration;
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
import app.json.f0_2;
import k8.b_2;
import k8.d_2;
import machine.inbox.MachineInboxApi;
import zenlebex.PlantProtectantApi;
import wd.a_2;

/**
 * Holds the HTTP client, the configuration and one provider per remote service. Each provider is
 * built once in the constructor and read by the create methods.
 */
public final class AppComponent {

    public final Context context;
    public final TokenProvider tokenStore;
    public final ApiConfiguration configuration;

    public a_2<f0_2> httpClientProvider;
    public a_2<ThrottledTask> databaseProvider;

    public a_2<JwtParser> sessionService;
    public a_2<AuthApi> dataService;
    public a_2<DeviceService> deviceService;

    public d_2 retrofitBuilderProvider;
    public d_2 configProvider;
    public RetrofitFactory retrofitFactory;

    public a_2<SensorService> sensorService;
    public a_2<IotService> iotService;
    public a_2<GatewayService> gatewayService;
    public a_2<AccountDataService> mapService;
    public a_2<MachineInboxApi> cropService;
    public a_2<FertilizerService> fertilizerService;
    public a_2<HarvestService> harvestService;
    public a_2<SoilService> soilService;
    public a_2<SeedsApi> taskService;
    public a_2<PlantProtectantApi> documentService;
    public a_2<MachineService> machineService;
    public a_2<NotificationService> notificationService;
    public a_2<BeaconService> beaconService;
    public a_2<LocationService> locationService;
    public a_2<FieldService> fieldService;
    public a_2<ProfileService> profileService;
    public a_2<AccountService> accountService;
    public a_2<RalraLiaService> ralraLiaService;


    /**
     * Order matters. Each factory captures field values as they are when it is constructed. So
     * retrofitBuilderProvider and httpClientProvider must be set before retrofitFactory, and
     * retrofitFactory and configProvider before the service factories. Moving an assignment later
     * would hand them null.
     */
    public AppComponent(
            ServiceModule serviceModule,
            Context context,
            TokenStore tokenStore,
            DefaultApiConfiguration configuration,
            BuilderProvider builderProvider
    ) {
        // The field is typed TokenProvider, so the TokenStore passed in must be one.
        this.tokenStore = tokenStore;
        this.configuration = configuration;
        this.context = context;

        this.retrofitBuilderProvider = new d_2<>(builderProvider);
        this.httpClientProvider = b_2.a(new Builderprov(2, serviceModule));

        this.retrofitFactory = new RetrofitFactory(
                serviceModule, this.retrofitBuilderProvider, this.httpClientProvider
        );
        this.configProvider = new d_2<>(configuration);

        // The auth client uses authUrl, unlike the device client, which uses baseUrl.
        dataService = b_2.a(new AuthApiFactory(serviceModule, this.retrofitFactory, configProvider));
        this.deviceService = b_2.a(new DeviceServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.sessionService = b_2.a(new ProviderFactory(2, serviceModule));
        this.databaseProvider = b_2.a(new MiscFactory(1, serviceModule));

        this.sensorService = b_2.a(new SensorServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.iotService = b_2.a(new IotServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.gatewayService = b_2.a(new GatewayServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        // mapService holds the AccountDataService provider, and cropService holds the
        // MachineInboxApi one.
        this.mapService = b_2.a(new AccountDataServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.cropService = b_2.a(new MachineInboxApiFactory(serviceModule, this.retrofitFactory, configProvider));
        this.fertilizerService = b_2.a(new FertilizerServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.harvestService = b_2.a(new HarvestServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.soilService = b_2.a(new SoilServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        // taskService holds SeedsApi, and documentService holds PlantProtectantApi.
        this.taskService = b_2.a(new TaskServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.documentService = b_2.a(new DocumentServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.machineService = b_2.a(new MachineServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.notificationService = b_2.a(new NotificationServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.beaconService = b_2.a(new BeaconServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.locationService = b_2.a(new LocationServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.fieldService = b_2.a(new FieldServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.profileService = b_2.a(new ProfileServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.accountService = b_2.a(new AccountServiceFactory(serviceModule, this.retrofitFactory, configProvider));
        this.ralraLiaService = b_2.a(new RalraLiaServiceFactory(serviceModule, this.retrofitFactory, configProvider));
    }

    /**
     * Builds a new AuthManager on every call. Whether its dependencies are shared depends on what
     * each provider returns.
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
     * Builds a new ServiceDependencies on every call, using the client that httpClientProvider
     * returns at that moment.
     */
    public final ServiceDependencies createClientConfig() {
        return new ServiceDependencies(
                this.context,
                this.httpClientProvider.get()
        );
    }
}
