/*
 * Builds the app's API and repository objects in one pass. The constructor creates a single
 * AppComponent from the context, endpoints, registration repository and HTTP client provider. It
 * then takes each object's dependencies from that component's providers and factory methods and
 * stores the result in a public field. Every object built here except HarvestRepository receives
 * an AuthManager from createRepository() as its first argument, plus provider values and sometimes
 * createClientConfig(). Afterwards a second set of fields is pointed at the same objects, and
 * personApi and _killSwitchApi are filled only through that set. Field names do not describe their
 * types, so go by the declared type.
 */
package app.api2;

import a1.HarvestRepository;

import android.content.Context;

import app.auth.AuthManager;
import app.auth.AuthSession;
import app.beacon.IotRegistrationRepository;
import app.beacon.api.BeaconApi;
import app.di.ApiEndpoints;
import app.di2.AppComponent;
import app.di2.ServiceModule;
import app.network.SeedRepository;
import app.ui2.ImagePresenter;

import ralralia.RalraLiaApi;

import machine.inbox.InboxService;

import oh.HttpClientProvider;

import zenlebex.ProtectantRepository;

import gc.ReportRepository;
import nb.AccountRepository;
import tb.SyncRepository;
import wb.SoilRepository;
import xb.NotificationRepository;
import xb.FieldApi;
import de.mimetro.api.person.PersonApi;
import killswitch.KillSwitchApi;

public final class ServiceLocator {
    /**
     * The constructor does not assign this static field.
     */
    public static ServiceLocator instance;

    public static final Companion Companion = new Companion();

    public AuthSession plantService;
    public InboxService fieldService;
    public HarvestRepository weatherService;
    public SeedRepository cropService;
    public ProtectantRepository harvestService;
    public SoilRepository soilService;
    public BeaconApi equipmentService;
    public AuthManager authService;
    public ImagePresenter storageService;
    public NotificationRepository notificationService;
    public SyncRepository syncService;
    public ReportRepository reportService;
    public AccountRepository accountService;
    public RalraLiaApi taskService;

    // The names the repositories read: the objects above under other names, and personApi.
    public AuthSession _authApi;
    public BeaconApi _beaconApi;
    public AuthManager _authenticator;
    public FieldApi fieldApi;
    public ReportRepository profileApi;
    public RalraLiaApi ralraLiaApi;
    public AccountRepository accountApi;
    public InboxService machineInboxApi;
    public SyncRepository deviceApi;
    public PersonApi personApi;
    public KillSwitchApi _killSwitchApi;

    public static final class Companion {
    }

    /**
     * registrationRepository goes both into the component and directly into AuthSession, BeaconApi
     * and RalraLiaApi.
     */
    public ServiceLocator(Context context, ApiEndpoints apiEndpoints, IotRegistrationRepository registrationRepository, HttpClientProvider httpClientProvider) {
        // Every later step reads from this component, so it must be built first.
        AppComponent appComponent = new AppComponent(
                new ServiceModule(),
                context,
                registrationRepository,
                apiEndpoints,
                httpClientProvider
        );

        // AuthSession gets an AuthManager from the component, the registration repository passed
        // in, and the session service provider's value.
        plantService = new AuthSession(
                appComponent.createRepository(),
                registrationRepository,
                appComponent.sessionService.get()
        );

        // These providers are resolved although their results are not kept.
        appComponent.createRepository();
        appComponent.fertilizerCatalogService.get();
        appComponent.plantProtectantCatalogService.get();
        appComponent.seedCatalogService.get();
        appComponent.createRepository();
        appComponent.dummyService.get();

        // InboxService combines the inbox and fertilizer providers with an AuthManager.
        fieldService = new InboxService(
                appComponent.createRepository(),
                appComponent.inboxService.get(),
                appComponent.fertilizerService.get()
        );
        // HarvestRepository is the only object here built without an AuthManager from
        // createRepository().
        weatherService = new HarvestRepository(appComponent.harvestService.get());
        // As in the earlier block, these three calls resolve providers and drop the results.
        appComponent.xlsService.get();
        appComponent.createRepository();
        appComponent.fertilizerService.get();
        // SeedRepository, ProtectantRepository and SoilRepository follow the same shape: an
        // AuthManager, one provider value, and a client config from createClientConfig().
        cropService = new SeedRepository(
                appComponent.createRepository(),
                appComponent.taskService.get(),
                appComponent.createClientConfig()
        );
        harvestService = new ProtectantRepository(
                appComponent.createRepository(),
                appComponent.documentService.get(),
                appComponent.createClientConfig()
        );
        soilService = new SoilRepository(
                appComponent.createRepository(),
                appComponent.soilService.get(),
                appComponent.createClientConfig()
        );
        // Resolved and dropped like the earlier calls.
        appComponent.createRepository();
        appComponent.farmService.get();
        appComponent.createClientConfig();
        equipmentService = new BeaconApi(
                appComponent.createRepository(),
                registrationRepository,
                appComponent.beaconService.get(),
                appComponent.createClientConfig()
        );
        // authService holds an AuthManager produced by createRepository(), the same method that
        // supplies the other objects' first argument; whether these are one instance depends on
        // AppComponent.
        authService = appComponent.createRepository();
        // fertilizerService.get() is called here for the third time in this constructor.
        storageService = new ImagePresenter(
                appComponent.createRepository(),
                appComponent.locationService.get(),
                appComponent.fertilizerService.get()
        );
        notificationService = new NotificationRepository(
                appComponent.createRepository(),
                appComponent.fieldService.get(),
                appComponent.createClientConfig()
        );
        syncService = new SyncRepository(
                appComponent.createRepository(),
                appComponent.deviceService.get()
        );
        reportService = new ReportRepository(
                appComponent.createRepository(),
                appComponent.profileService.get()
        );
        accountService = new AccountRepository(
                appComponent.createRepository(),
                appComponent.accountService.get()
        );
        taskService = new RalraLiaApi(
                appComponent.createRepository(),
                registrationRepository,
                appComponent.ralraLiaService.get()
        );

        // These assignments copy references, so both names point to one object; reassigning one
        // field later does not update its partner.
        _authApi = plantService;
        _beaconApi = equipmentService;
        _authenticator = authService;
        fieldApi = notificationService;
        profileApi = reportService;
        ralraLiaApi = taskService;
        accountApi = accountService;
        machineInboxApi = fieldService;
        deviceApi = syncService;
        // personApi and _killSwitchApi have no partner field.
        personApi = new PersonApi(
                appComponent.createRepository(),
                appComponent.personService.get()
        );
        // The kill-switch object is the provider's value itself, not wrapped in a repository.
        _killSwitchApi = appComponent.killSwitchService.get();
    }
}
