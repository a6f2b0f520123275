/*
 * Builds the app's object graph by hand. The constructor turns each core component method into a
 * null-checked provider and adds the Application-backed bindings, some of them held once through
 * DoubleCheck. It then fills a map from view model class to provider, which every view model
 * factory reads. Factories built in the constructor receive provider objects, so those fields are
 * assigned first; the lambdas read fields through this only when get() runs. Most view methods
 * further down forward to one provider field, and several names from different views lead to the
 * same binding.
 */
package app.component;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.beacon.flow.CoupleBeaconViewModel;
import app.beacon.select.SelectBeaconViewModel;
import app.beacon.ui.ApiClientFactory;
import app.beacon.ui.ResourceListViewModel;
import app.beacon2.BeaconViewModel;
import app.beacon4.BeaconRepositoryHolder;
import app.beacon4.BeaconResourceService;
import app.beacon4.BeaconUseCaseHolder;
import app.beacon4.WaterRepositoryHolder;
import app.beacon4.WaterResourceHolder;
import app.beacon4.WaterResourceMonitor;
import app.beacon4.WaterResourceSource;
import app.beacon4.WaterSupplyController;
import app.di.AppComponent;
import app.di.ApplicationComponent;
import app.factory.ApplicationModule;
import app.fieldlist.FieldSearchViewModel;
import app.gui.base.AbstractActivity;
import app.gui.registration.RegisterViewModel;
import app.information.AppInformationSettingViewModel;
import app.listeners.AnalyticsViewModel;
import app.main.viewmodel.DependencyProvider;
import app.main.viewmodel.MainViewModel;
import app.map.MapViewModel;
import app.map.filter.DevicesViewModel;
import app.power.PowerSupplyListener;
import app.profile.flow.ProfileViewModel;
import app.resource.select.SelectResourceViewModel;
import app.service.AppServiceUtil;
import app.service.ServiceController;
import app.startup.ServiceFactory;
import app.ui.clicks.FeedbackViewModel;
import app.updatetour.UpdateTourViewModel;
import app.usecase.BeaconUseCase;
import app.usecase.ConfigRepository;
import app.usecase.DeviceSource;
import app.usecase.DeviceStatusUseCase;
import app.usecase.LocationUseCase;
import app.usecase.MqttBeaconRepository;
import app.usecase.SettingsRepository;
import app.usecase.SettingsStore;
import app.usecase.SyncUseCase;
import app.usecase.TrackingCounter;
import app.usecase.TrackingGateway;
import app.usecase.TrackingRepository;
import app.usecase.VersionUseCase;
import app.usecase.WarningSource;
import app.usecase.WarningsProvider;
import app.usecase.ZoomStore;
import app.viewmodel.UserViewModel;
import app.viewmodel.factory.LogoutViewModel;
import app.viewmodel3.UseCaseViewModel;
import app.viewmodel3.UseCaseViewModelProvider;
import app.welcome.WelcomeTourViewModel;

import component.ActiveAppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.mimetro.active.ActiveLifeCycleObserver;

import di.ComponentHolder;
import di.ServiceModule;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import menuitems.CacheCleaner;

/**
 * The application component. It depends on the core component (the use cases, built from the
 * App2App module) and adds what needs the Application: the service controller, the power supply
 * receiver, the lifecycle observer and the view model factory.
 *
 * Callers reach it through several views (ApplicationComponent, o8.AppComponent,
 * o8.AppComponentImpl, component.ActiveAppComponent, di.ComponentHolder) and through the public
 * provider fields below. Each view method is one line over the provider of its binding; the view
 * methods that hand out sub-components return this object.
 */
public class ComponentImpl extends di.AppComponentImpl implements ApplicationComponent, o8.AppComponent, o8.AppComponent.Module,
        o8.AppComponentImpl, o8.AppComponentImpl.CoreComponent, ActiveAppComponent,
        ActiveAppComponent.UseCases, ComponentHolder, ComponentHolder.Repositories, ApplicationComponent.Startup {

    public final ApplicationModule applicationModule;
    public final AppComponent coreComponent;
    /** This component, seen as what ActiveApp reads at start. */
    public final ApplicationComponent.Startup component;

    // Bindings of the core component. Each get() asks the core component again, so scoping is the
    // core component's business.
    public final Provider<LocationUseCase> locationUseCaseProvider;
    public final Provider<SettingsRepository> settingsRepositoryProvider;
    public final Provider<TrackingGateway> trackingGatewayProvider;
    public final Provider<BeaconUseCase> beaconUseCaseProvider;
    public final Provider<MqttBeaconRepository> mqttBeaconRepositoryProvider;
    public final Provider<SyncUseCase> syncUseCaseProvider;
    public final Provider<VersionUseCase> versionUseCaseProvider;
    public final Provider<DeviceSource> deviceSourceProvider;
    public final Provider<TrackingRepository> trackingRepositoryProvider;
    public final Provider<SettingsStore> settingsStoreProvider;
    public final Provider<TrackingCounter> trackingCounterProvider;
    public final Provider<ConfigRepository> configRepositoryProvider;
    /** Hands out the core component's WarningSource; the main view model's DependencyProvider takes it. */
    public final ServiceModule.WarningSourceProvider warningSourceProvider;
    public final Provider<WarningsProvider> warningsProviderProvider;
    public final Provider<ZoomStore> zoomStoreProvider;
    public final Provider<BeaconRepositoryHolder> beaconRepositoryHolderProvider;
    public final Provider<BeaconUseCaseHolder> beaconUseCaseHolderProvider;
    public final Provider<BeaconResourceService> beaconResourceServiceProvider;
    public final Provider<WaterSupplyController> waterSupplyControllerProvider;
    public final Provider<WaterResourceMonitor> waterResourceMonitorProvider;
    public final Provider<WaterRepositoryHolder> waterRepositoryHolderProvider;
    public final Provider<WaterResourceSource> waterResourceSourceProvider;
    public final Provider<WaterResourceHolder> waterResourceHolderProvider;

    // Bindings of this component, from the ApplicationModule.
    public final Provider<Context> contextProvider;
    public final Provider<ServiceController> serviceControllerProvider;
    public final Provider<AppServiceUtil> appServiceUtilProvider;
    /** The same provider as appServiceUtilProvider, under the name ActiveApp reads. */
    public final Provider<AppServiceUtil> appService;
    public final Provider<CacheCleaner> cacheCleanerProvider;
    public final Provider<PowerSupplyListener> powerSupplyListenerProvider;
    public final Provider<ActiveLifeCycleObserver> activeLifeCycleObserver;
    public final Provider<DeviceStatusUseCase> deviceStatusUseCaseProvider;
    /** View model providers by view model class; every factory from viewModelFactoryProvider reads this map. */
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders;
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Order matters: a factory reads the provider fields as they are when it is constructed, so
     * every provider is assigned before the factories that take it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ComponentImpl(ApplicationModule applicationModule, AppComponent coreComponent) {
        // Preconditions.checkNotNull throws NullPointerException, so a missing module or core
        // component fails here at construction rather than on some later get().
        this.applicationModule = Preconditions.checkNotNull(applicationModule);
        this.coreComponent = Preconditions.checkNotNull(coreComponent);
        // The Startup view is this same object, so ActiveApp's getters at the bottom read the same
        // providers as every other view.
        this.component = this;

        // Look each core method up by its return type; the names do not describe it.
        this.locationUseCaseProvider = () -> Preconditions.checkNotNullFromProvides(coreComponent.machineRepository());
        this.settingsRepositoryProvider = () -> Preconditions.checkNotNullFromProvides(coreComponent.mapRepository());
        this.trackingGatewayProvider = () -> Preconditions.checkNotNullFromProvides(coreComponent.vehicleRepository());
        this.beaconUseCaseProvider = () -> Preconditions.checkNotNullFromProvides(coreComponent.fieldRepository());
        this.mqttBeaconRepositoryProvider = () -> Preconditions.checkNotNullFromProvides(coreComponent.geoLocator());
        this.syncUseCaseProvider = () -> Preconditions.checkNotNullFromProvides(coreComponent.tokenStore());
        this.versionUseCaseProvider = () -> Preconditions.checkNotNullFromProvides(coreComponent.locationSource());
        this.deviceSourceProvider = () -> Preconditions.checkNotNullFromProvides(coreComponent.syncScheduler());
        this.trackingRepositoryProvider = () -> Preconditions.checkNotNullFromProvides(coreComponent.notifications());
        this.settingsStoreProvider = () -> Preconditions.checkNotNullFromProvides(coreComponent.deviceConfig());
        this.trackingCounterProvider = () -> Preconditions.checkNotNullFromProvides(coreComponent.alarmService());
        this.configRepositoryProvider = () -> Preconditions.checkNotNullFromProvides(coreComponent.dataSync());
        // Built over the core component itself rather than as a lambda, so its get() is
        // implemented in ServiceModule.WarningSourceProvider; MainViewModel's factory takes it and
        // MapViewModel calls its get().
        this.warningSourceProvider = new ServiceModule.WarningSourceProvider(coreComponent);
        // Takes coreComponent.settingsStore(), not the deviceConfig() behind
        // settingsStoreProvider; the two are separate bindings of different types.
        this.warningsProviderProvider = () -> Preconditions.checkNotNullFromProvides(coreComponent.settingsStore());
        this.zoomStoreProvider = () -> Preconditions.checkNotNullFromProvides(coreComponent.cacheStore());
        // getMapRepository() and beacon.SelectBeaconViewModel both read this holder; the view
        // model uses only its beaconRepository field.
        this.beaconRepositoryHolderProvider = () -> Preconditions.checkNotNullFromProvides(coreComponent.cryptoKeys());
        this.beaconUseCaseHolderProvider = () -> Preconditions.checkNotNullFromProvides(coreComponent.userRepository());
        this.beaconResourceServiceProvider = () -> Preconditions.checkNotNullFromProvides(coreComponent.messageRepository());
        this.waterSupplyControllerProvider = () -> Preconditions.checkNotNullFromProvides(coreComponent.fieldApi());
        this.waterResourceMonitorProvider = () -> Preconditions.checkNotNullFromProvides(coreComponent.reportRepository());
        this.waterRepositoryHolderProvider = () -> Preconditions.checkNotNullFromProvides(coreComponent.taskRepository());
        this.waterResourceSourceProvider = () -> Preconditions.checkNotNullFromProvides(coreComponent.weatherService());
        this.waterResourceHolderProvider = () -> Preconditions.checkNotNullFromProvides(coreComponent.farmRepository());

        // id 0 hands out the Application itself.
        app.factory.ProviderFactory applicationProvider = new app.factory.ProviderFactory(0, applicationModule);
        // The same object as applicationProvider, retyped through a raw cast; the constructor
        // suppresses the unchecked warning this produces.
        this.contextProvider = (Provider) applicationProvider;
        // DoubleCheck builds the controller on the first get() and returns that instance
        // afterwards, from any thread; getServiceStateProvider() hands out this wrapper, not the
        // bare factory.
        this.serviceControllerProvider = DoubleCheck.provider(new app.data.dao.ProviderFactory(applicationModule, applicationProvider));
        // One AppServiceUtil over the one controller, so every caller sees the same service state.
        // A WorkspaceStore, so that logout's factory gets this same object under its name.
        Provider<AppServiceUtil> appServiceUtil = () -> new workspace.WorkspaceStore(this.serviceControllerProvider.get());
        // Without DoubleCheck each get() would build a new WorkspaceStore. appService on the next
        // line and getSettingsProvider() expose this same wrapper.
        this.appServiceUtilProvider = DoubleCheck.provider(appServiceUtil);
        this.appService = this.appServiceUtilProvider;
        // Not wrapped in DoubleCheck, so whether LogoutViewModel's factory gets a new cleaner on
        // each get() is decided inside app.factory.DependencyProvider.
        this.cacheCleanerProvider = new app.factory.DependencyProvider(applicationModule, applicationProvider);
        // Scoped: the receiver registered at boot must be the one unregistered at logout.
        this.powerSupplyListenerProvider = DoubleCheck.provider(new app.profile.flow.DependencyProvider(applicationModule, applicationProvider));
        // Wrapped in DoubleCheck, so every caller of this provider gets one observer, built by
        // ServiceFactory with id 0 from the location, MQTT beacon repository and tracking gateway
        // providers.
        this.activeLifeCycleObserver = DoubleCheck.provider(new ServiceFactory(
                this.locationUseCaseProvider, this.mqttBeaconRepositoryProvider, this.trackingGatewayProvider, 0));
        // id 1: the beacon repository, the mqtt use case and the location use case, in that order.
        this.deviceStatusUseCaseProvider = new ApiClientFactory(
                this.mqttBeaconRepositoryProvider, this.beaconUseCaseProvider, this.locationUseCaseProvider, 1);

        // LinkedHashMap keeps the entries in the order they are put below. Every key is a distinct
        // class; a second put for the same class would silently replace the first.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new LinkedHashMap<>();
        // Factory objects are cast raw to Provider<ViewModel>. Nothing checks that what a factory
        // builds matches the class it is registered under.
        viewModels.put(UseCaseViewModel.class, (Provider) new UseCaseViewModelProvider(
                this.settingsRepositoryProvider, this.syncUseCaseProvider, this.versionUseCaseProvider,
                this.trackingGatewayProvider, 0));
        // This factory receives providers, not instances, among them the scoped power receiver and
        // AppServiceUtil, so whatever it gets from those is the single instance held there.
        viewModels.put(MainViewModel.class, (Provider) new DependencyProvider(
                this.locationUseCaseProvider, this.mqttBeaconRepositoryProvider, this.settingsRepositoryProvider,
                this.configRepositoryProvider, this.powerSupplyListenerProvider, this.appServiceUtilProvider,
                this.trackingGatewayProvider, this.warningSourceProvider));
        // The same factory class as the power receiver's provider, here given the settings
        // repository and tracking gateway with id 0; RegisterViewModel below uses id 1 with other
        // providers.
        viewModels.put(ProfileViewModel.class, (Provider) new app.profile.flow.DependencyProvider(
                this.settingsRepositoryProvider, this.trackingGatewayProvider, 0));
        viewModels.put(RegisterViewModel.class, (Provider) new app.profile.flow.DependencyProvider(
                this.syncUseCaseProvider, this.trackingGatewayProvider, 1));
        // appServiceUtilProvider goes in as its scoped wrapper, cast raw to fit the factory's
        // parameter.
        viewModels.put(LogoutViewModel.class, (Provider) new app.viewmodel.factory.ProviderFactory(
                this.settingsRepositoryProvider, this.locationUseCaseProvider, this.powerSupplyListenerProvider,
                this.cacheCleanerProvider, (Provider) this.appServiceUtilProvider, this.syncUseCaseProvider,
                this.trackingGatewayProvider));
        // The same ApiClientFactory class as deviceStatusUseCaseProvider, here with id 0; it takes
        // that provider as its third argument, which is why that field is assigned earlier.
        viewModels.put(ResourceListViewModel.class, (Provider) new ApiClientFactory(
                this.mqttBeaconRepositoryProvider, this.trackingGatewayProvider, this.deviceStatusUseCaseProvider, 0));
        // The view models below have no factory of their own.
        viewModels.put(AnalyticsViewModel.class, () -> new AnalyticsViewModel(this.trackingGatewayProvider.get()));
        // Each of these lambdas calls get() only when the view model is created, so its
        // dependencies are fetched at that moment and each creation builds a new view model.
        viewModels.put(FeedbackViewModel.class, () -> new FeedbackViewModel(this.trackingCounterProvider.get()));
        viewModels.put(UpdateTourViewModel.class, () -> new UpdateTourViewModel(this.versionUseCaseProvider.get()));
        viewModels.put(WelcomeTourViewModel.class, () -> new WelcomeTourViewModel(
                this.settingsRepositoryProvider.get(), this.versionUseCaseProvider.get(), this.trackingGatewayProvider.get()));
        viewModels.put(UserViewModel.class, () -> new UserViewModel(this.settingsRepositoryProvider.get()));
        // This is app.beacon2.BeaconViewModel, a different class from app.beacons.BeaconViewModel,
        // which is registered further down with no arguments.
        viewModels.put(BeaconViewModel.class, () -> new BeaconViewModel(this.mqttBeaconRepositoryProvider.get()));
        viewModels.put(DevicesViewModel.class, () -> new DevicesViewModel(
                this.deviceSourceProvider.get(), this.trackingGatewayProvider.get()));
        viewModels.put(FieldSearchViewModel.class, () -> new FieldSearchViewModel(
                this.trackingRepositoryProvider.get(), this.trackingGatewayProvider.get()));
        // contextProvider.get() goes through the id 0 factory, so these view models receive the
        // Application rather than a screen's context.
        viewModels.put(CoupleBeaconViewModel.class, () -> new CoupleBeaconViewModel(
                this.mqttBeaconRepositoryProvider.get(), this.trackingGatewayProvider.get(), this.contextProvider.get()));
        viewModels.put(SelectBeaconViewModel.class, () -> new SelectBeaconViewModel(
                this.locationUseCaseProvider.get(), this.mqttBeaconRepositoryProvider.get(), this.contextProvider.get()));
        viewModels.put(SelectResourceViewModel.class, () -> new SelectResourceViewModel(
                this.waterRepositoryHolderProvider.get(), this.waterResourceSourceProvider.get(),
                this.waterResourceHolderProvider.get()));
        viewModels.put(AppInformationSettingViewModel.class, () -> new AppInformationSettingViewModel(
                this.trackingRepositoryProvider.get(), this.mqttBeaconRepositoryProvider.get(),
                this.settingsRepositoryProvider.get(), this.deviceSourceProvider.get(),
                this.trackingGatewayProvider.get(), this.beaconUseCaseProvider.get()));
        // Takes more dependencies than any other entry, among them the unscoped
        // deviceStatusUseCaseProvider, so each MapViewModel gets whatever ApiClientFactory with id
        // 1 returns at its creation.
        viewModels.put(MapViewModel.class, () -> new MapViewModel(
                this.locationUseCaseProvider.get(), this.deviceSourceProvider.get(),
                this.mqttBeaconRepositoryProvider.get(), this.trackingRepositoryProvider.get(),
                this.settingsStoreProvider.get(), this.deviceStatusUseCaseProvider.get(),
                this.beaconResourceServiceProvider.get(), this.trackingCounterProvider.get(),
                this.trackingGatewayProvider.get(), this.settingsRepositoryProvider.get(),
                this.contextProvider.get(), this.warningSourceProvider.get()));
        // Plain constructors with no dependencies. These entries let the app's factory, which
        // OwnerViewModelFactory wraps in the beacons package, build the list and details page
        // models.
        viewModels.put(app.beacons.BeaconMapViewModel.class, app.beacons.BeaconMapViewModel::new);
        viewModels.put(app.beacons.BeaconViewModel.class, app.beacons.BeaconViewModel::new);
        // Calls coreComponent.coupleEntitySource() directly at each creation, with no provider
        // field and no checkNotNullFromProvides.
        viewModels.put(app.beacon.couple.CoupleBeaconSelectEntityViewModel.class,
                () -> new app.beacon.couple.CoupleBeaconSelectEntityViewModel(coreComponent.coupleEntitySource()));
        viewModels.put(app.cultures.CultureSelectViewModel.class,
                () -> new app.cultures.CultureSelectViewModel(this.trackingRepositoryProvider.get()));
        viewModels.put(beacon.SelectBeaconViewModel.class,
                () -> new beacon.SelectBeaconViewModel(this.beaconRepositoryHolderProvider.get().beaconRepository));
        // trackingStore() also comes straight from the core component at each creation, next to
        // the provider-backed arguments.
        viewModels.put(settings.MapSettingsViewModel.class, () -> new settings.MapSettingsViewModel(
                this.settingsStoreProvider.get(), this.trackingGatewayProvider.get(), coreComponent.trackingStore(),
                this.contextProvider.get()));
        viewModels.put(settings.SettingsMenuViewModel.class,
                () -> new settings.SettingsMenuViewModel(this.zoomStoreProvider.get()));
        // Once wrapped, the map cannot be changed: any put on it throws
        // UnsupportedOperationException, so every entry must be added above this line.
        this.viewModelProviders = Collections.unmodifiableMap(viewModels);
        // Unscoped like the view models themselves: each get() is a new factory over the same map.
        this.viewModelFactoryProvider = () -> new app.viewmodel2.ProviderFactory(this.viewModelProviders);
    }

    // ApplicationComponent, o8.AppComponent

    @Override
    public void inject(AbstractActivity activity) {
        // Sets the activity's factory, then the settings repository as its user use case, then the
        // location use case; each is a fresh get(), so sharing of the last two is decided by the
        // core component.
        activity.setViewModelFactory(this.viewModelFactoryProvider.get());
        activity.setUserUseCase(this.settingsRepositoryProvider.get());
        activity.setLocationUseCase(this.locationUseCaseProvider.get());
    }

    @Override
    public Provider<ServiceController> getServiceStateProvider() {
        // Returns the DoubleCheck wrapper, so every holder of it shares the controller that the
        // AppServiceUtil was built on.
        return serviceControllerProvider;
    }

    @Override
    public Provider<ViewModelProvider.Factory> getViewModelFactoryProvider() {
        return this.viewModelFactoryProvider;
    }

    @Override
    public ComponentImpl getAppModule() {
        // Returning this means the module view reads the same provider fields as every other view
        // of the component.
        return this;
    }

    @Override
    public TrackingGateway trackingGateway() {
        // trackingGateway(), analyticsUseCase() and vehicleRepository() are three names for one
        // binding; each call is a fresh get().
        return this.trackingGatewayProvider.get();
    }

    // o8.AppComponentImpl

    @Override
    public ComponentImpl getCoreComponent() {
        return this;
    }

    @Override
    public Provider<AppServiceUtil> getAppServiceUtilProvider() {
        // Both getters return scoped providers as they are, so callers that call get() on them
        // share the one AppServiceUtil and the one power receiver.
        return this.appServiceUtilProvider;
    }

    @Override
    public Provider<PowerSupplyListener> getPowerSupplyChangeRegisterProvider() {
        // The same provider that MainViewModel's and LogoutViewModel's factories receive.
        return this.powerSupplyListenerProvider;
    }

    @Override
    public SettingsRepository userUseCase() {
        // userUseCase(), getUserUseCase() and mapRepository() all lead to
        // settingsRepositoryProvider.
        return this.settingsRepositoryProvider.get();
    }

    @Override
    public LocationUseCase locationUseCase() {
        // locationUseCase(), getLocationUseCase(), machineRepository() and getMachineRepository()
        // all return the binding fed by coreComponent.machineRepository().
        return this.locationUseCaseProvider.get();
    }

    @Override
    public BeaconUseCase mqttUseCase() {
        // mqttUseCase() and getMqttUseCase() return the binding built from
        // coreComponent.fieldRepository(); the MQTT beacon repository comes from
        // getBeaconUseCase() instead.
        return this.beaconUseCaseProvider.get();
    }

    @Override
    public TrackingGateway analyticsUseCase() {
        return this.trackingGatewayProvider.get();
    }

    // component.ActiveAppComponent and di.ComponentHolder share getAppComponent()

    @Override
    public ComponentImpl getAppComponent() {
        return this;
    }

    @Override
    public LocationUseCase getLocationUseCase() {
        return this.locationUseCaseProvider.get();
    }

    @Override
    public SettingsRepository getUserUseCase() {
        return this.settingsRepositoryProvider.get();
    }

    @Override
    public BeaconUseCase getMqttUseCase() {
        return this.beaconUseCaseProvider.get();
    }

    @Override
    public MqttBeaconRepository getBeaconUseCase() {
        // Returns the MqttBeaconRepository built from coreComponent.geoLocator(), the binding
        // several beacon view models above take.
        return this.mqttBeaconRepositoryProvider.get();
    }

    @Override
    public Provider<AppServiceUtil> getSettingsProvider() {
        // The same scoped AppServiceUtil wrapper as getAppServiceUtilProvider(), under another
        // view's name.
        return this.appServiceUtilProvider;
    }

    @Override
    public LocationUseCase machineRepository() {
        // Shares its name with the core component's method, so code holding this object through
        // the core view gets the binding that coreComponent.machineRepository() feeds. The same
        // holds for mapRepository() and vehicleRepository() below.
        return this.locationUseCaseProvider.get();
    }

    @Override
    public SettingsRepository mapRepository() {
        return this.settingsRepositoryProvider.get();
    }

    @Override
    public TrackingGateway vehicleRepository() {
        return this.trackingGatewayProvider.get();
    }

    // di.AppComponentImpl (MapMarkerController)

    @Override
    public app.usecase.BeaconUseCaseImpl beaconUseCase() {
        // The same core call as beaconUseCaseProvider, but returned as BeaconUseCaseImpl, so
        // fieldRepository() must declare that type for this to compile; it does not go through the
        // provider field.
        return Preconditions.checkNotNullFromProvides(coreComponent.fieldRepository());
    }

    // ApplicationComponent.Startup (ActiveApp)

    @Override
    public LocationUseCase getMachineRepository() {
        return this.locationUseCaseProvider.get();
    }

    @Override
    public BeaconRepositoryHolder getMapRepository() {
        // Returns the holder from beaconRepositoryHolderProvider, the same binding
        // beacon.SelectBeaconViewModel reads.
        return this.beaconRepositoryHolderProvider.get();
    }

    @Override
    public SyncUseCase getSyncUseCase() {
        return this.syncUseCaseProvider.get();
    }

    @Override
    public WarningsProvider getWarningsProvider() {
        // Goes to warningsProviderProvider, a separate binding from the warningSourceProvider
        // handed to the main view model.
        return this.warningsProviderProvider.get();
    }

    @Override
    public ZoomStore getUserRepository() {
        // Returns the ZoomStore built from coreComponent.cacheStore(), the same binding the
        // settings menu view model takes.
        return this.zoomStoreProvider.get();
    }
}
