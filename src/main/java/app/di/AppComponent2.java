/*
 * Wires the app's object graph for one AppModule. The constructor builds every provider in
 * dependency order, and each later factory takes fields assigned earlier as its inputs. The
 * accessor methods then read those providers to hand out interactors, commands and registry
 * objects. Providers wrapped in Dagger's DoubleCheck yield one instance per component, so a
 * repository such as entryRepositoryProvider is shared by every accessor that reads it. All
 * accessors except fieldGateway and coordinatorInteractor build a fresh wrapper object on each
 * call around those shared instances; those two return the cached provider value itself.
 */
package app.di;

import adapter.AdapterFactory;
import adapter.UploadFactory;

import assembly.TripleFactory;

import binding.IndexedProvider;

import bridge.BridgeFactory;

import client.ApiClient;

import clock.ClockHolder;

import combine.CombineFactory;

import command.CreateFieldCommand;
import command.DeleteFieldCommand;
import command.FieldGatewayCommand;
import command.FieldSyncCommand;
import command.GetFieldsCommand;
import command.ObserveFieldsCommand;
import command.RecordCommand;
import command.SearchFieldsCommand;
import command.UpdateFieldCommand;

import common.CommonFactory;
import common.DefaultsFactory;
import common.EventHolder;
import common.StateHolder;
import common.Validator;

import composition.CompositeFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import data.ConfigDataSource;
import data.DataSourceFactory;
import data.FieldDataSource;
import data.MessageDataSource;
import data.RecordDataSource;
import data.ReportDataSource;
import data.SettingsDataSource;

import app.repository.AccountRepository;
import app.repository.AccountRepositoryFactory;
import app.repository.CompositeRepositoryFactory;
import app.repository.EntryRepository;
import app.repository.FieldRepository;
import app.repository.HistoryRepository;
import app.repository.LocaleRepository;
import app.repository.LookupRepository;
import app.repository.MessageRepository;
import app.repository.PreferenceRepository;
import app.repository.RecordRepository;
import app.repository.ReportRepository;
import app.repository.ReportRepositoryFactory;
import app.repository.SyncRepository;
import app.repository.SyncRepositoryFactory;
import app.repository.UploadRepository;

import de.mimetro.activecore.data.database.room.Database;

import factory.PairFactory;

import format.Formatter;

import interactor.AccountInteractor;
import interactor.CoordinatorInteractor;
import interactor.CoordinatorInteractorFactory;
import interactor.CoordinatorInteractorImpl;
import interactor.EntryInteractor;
import interactor.FieldGateway;
import interactor.FieldGatewayImpl;
import interactor.LocaleInteractor;
import interactor.MessageInteractor;
import interactor.PreferenceInteractor;
import interactor.RecordInteractor;
import interactor.ReportInteractor;
import interactor.SaveInteractor;
import interactor.StatusInteractor;
import interactor.StorageInteractor;
import interactor.SyncInteractor;
import interactor.UploadInteractor;

import javax.inject.Provider;

import join.JoinFactory;

import kotlinx.coroutines.x_2;

import link.LinkFactory;

import local.LocalCache;
import local.LocalQueue;
import local.LocalStore;

import map.MapProvider;

import module.ReportSourceFactory;

import persistence.DbAdapter;

import registry.Analytics;
import registry.DeviceRegistry;
import registry.SessionStore;

import remote.RemoteService;

import report.ReportManager;
import report.ReportManagerFactory;

import scan.Scanner;

import storage.StorageManager;

import sync.SyncManager;

import time.TimeSource;

import wiring.ModuleWiring;

/**
 * Dependency graph of the app: builds the shared providers once and hands out interactors and commands.
 */
public final class AppComponent2 implements AppComponent {
    /**
     * Assigned first in the constructor and passed as an input to many later factories, so its
     * assignment must stay ahead of all of them.
     */
    public ModuleFactory moduleFactory;
    /**
     * Memoized by DoubleCheck: the first get() runs the wrapped DatabaseFactory, and every later
     * get() on this component returns that same Database. Factories receive the provider rather
     * than an instance, so no Database is built until some get() reaches it.
     */
    public Provider<Database> databaseProvider;
    public DaoFactory daoFactory;
    /**
     * A second DatabaseFactory, separate from the one behind databaseProvider and built with other
     * arguments. It is held without DoubleCheck, so this class adds no caching to what it
     * produces.
     */
    public DatabaseFactory databaseFactory;
    public Provider<ApiClient> apiClientProvider;
    public Provider<StorageManager> storageManagerProvider;
    public DataSourceFactory dataSourceFactory;
    public Provider<SyncManager> syncManagerProvider;
    public Provider<FieldDataSource> fieldDataSourceProvider;
    /**
     * The x_2 value is built once by DispatcherFactory, and the only factory here that reads it is
     * the one behind accountRepositoryProvider.
     */
    public Provider<x_2> coroutineProvider;
    public Provider<AccountRepository> accountRepositoryProvider;
    public Provider<LocalCache> localCacheProvider;
    public Provider<SettingsDataSource> settingsDataSourceProvider;
    public PairFactory pairFactory;
    public Provider<StateHolder> stateHolderProvider;
    public Provider<LocalStore> localStoreProvider;
    public ModuleWiring moduleWiring;
    public Provider<LocalQueue> localQueueProvider;
    /**
     * Same type as dataSourceFactory but built from a different DaoFactory, so the two are not
     * interchangeable when rewiring.
     */
    public DataSourceFactory recordDataSourceFactory;
    public Provider<SyncRepository> syncRepositoryProvider;
    public Provider<RecordDataSource> recordDataSourceProvider;
    public Provider<EventHolder> eventHolderProvider;
    public Provider<TimeSource> timeSourceProvider;
    public Provider<RecordRepository> recordRepositoryProvider;
    public Provider<LookupRepository> lookupRepositoryProvider;
    public Provider<FieldRepository> fieldRepositoryProvider;
    public Provider<FieldGatewayImpl> fieldGatewayProvider;
    public Provider<UploadRepository> uploadRepositoryProvider;
    public Provider<RemoteService> remoteServiceProvider;
    public Provider<MapProvider> mapProviderProvider;
    public BridgeFactory mapBridgeFactory;
    public Provider<ConfigDataSource> configDataSourceProvider;
    public Provider<EntryRepository> entryRepositoryProvider;
    public Provider<HistoryRepository> historyRepositoryProvider;
    /**
     * Wrapped in SingleCheck rather than DoubleCheck. It caches the first value without locking,
     * so concurrent first calls may each build an instance before one is kept.
     */
    public Provider<CoordinatorInteractorImpl> coordinatorInteractorProvider;
    public Provider<ReportRepository> reportRepositoryProvider;
    public Provider<ReportDataSource> reportDataSourceProvider;
    public Provider<Formatter> formatterProvider;
    public Provider<ReportManager> reportManagerProvider;
    public Provider<DbAdapter> dbAdapterProvider;
    public Provider<MessageDataSource> messageDataSourceProvider;
    public Provider<MessageRepository> messageRepositoryProvider;
    public Provider<Scanner> scannerProvider;
    public Provider<PreferenceRepository> preferenceRepositoryProvider;

    /**
     * Each factory is handed fields assigned on earlier lines. Moving an assignment above an input
     * it reads would pass that field's default null into the factory; for example, daoFactory
     * reads databaseProvider and must follow it. Only the wiring happens here, because DoubleCheck
     * and SingleCheck defer building each instance until its first get().
     */
    public AppComponent2(AppModule appModule) {
        this.moduleFactory = new ModuleFactory(0, appModule);
        this.databaseProvider = DoubleCheck.provider(new DatabaseFactory(appModule, this.moduleFactory, 0));
        this.daoFactory = new DaoFactory(appModule, this.databaseProvider, 2);
        // Unlike databaseProvider, this factory is stored bare. The apiClient and storageManager
        // factories, and the GatewayFactory inside pairFactory, read it directly.
        this.databaseFactory = new DatabaseFactory(appModule, this.moduleFactory, 2);
        this.apiClientProvider = DoubleCheck.provider(new ClientFactory(appModule, this.databaseFactory, 2));
        // StorageManager is the most widely shared singleton here. Many later factories take it,
        // as do the localeInteractor, accountInteractor, storageInteractor and statusInteractor
        // accessors, so all of them see the same instance.
        this.storageManagerProvider = DoubleCheck.provider(new RepositoryFactory(appModule, this.apiClientProvider, this.databaseFactory, 0));
        this.dataSourceFactory = new DataSourceFactory(this.daoFactory, this.storageManagerProvider, 0);
        // The LinkFactory and BridgeFactory created inline here are reachable only through this
        // provider; nothing else in the component holds them.
        this.syncManagerProvider = DoubleCheck.provider(new CompositeFactory(this.dataSourceFactory, new LinkFactory(this.moduleFactory, 4), new BridgeFactory(this.moduleFactory, 5), this.moduleFactory, 1));
        // This inline ClientFactory gets the memoized databaseProvider, whereas
        // apiClientProvider's ClientFactory gets the bare databaseFactory.
        this.fieldDataSourceProvider = DoubleCheck.provider(new RepositoryFactory(appModule, new ClientFactory(appModule, this.databaseProvider, 1), this.storageManagerProvider, 1));
        this.coroutineProvider = DoubleCheck.provider(new DispatcherFactory(appModule, 0));
        // Both values come from static INSTANCE holders, so every factory below that takes them
        // gets the same objects, independent of this component.
        DefaultsFactory defaults = DefaultsFactory.InstanceHolder.INSTANCE;
        ClockHolder clockHolder = ClockHolder.InstanceHolder.INSTANCE;
        this.accountRepositoryProvider = DoubleCheck.provider(new AccountRepositoryFactory(this.syncManagerProvider, this.dataSourceFactory, this.moduleFactory, this.fieldDataSourceProvider, this.coroutineProvider));
        // SingleCheck again: the instance is cached but without the locking DoubleCheck uses.
        this.localCacheProvider = SingleCheck.provider(new IndexedProvider(this.storageManagerProvider, 2));
        this.settingsDataSourceProvider = DoubleCheck.provider(new GatewayFactory(appModule, this.databaseProvider, this.storageManagerProvider, 1));
        // Stored bare and reused by the stateHolder, entryRepository, historyRepository and
        // reportManager factories. Its DatabaseFactory is built on databaseProvider, while its
        // GatewayFactory uses databaseFactory.
        this.pairFactory = new PairFactory(new DatabaseFactory(appModule, this.databaseProvider, 1), new GatewayFactory(appModule, this.moduleFactory, this.databaseFactory, 2), 3);
        this.stateHolderProvider = DoubleCheck.provider(new TripleFactory(this.localCacheProvider, this.settingsDataSourceProvider, this.pairFactory, 1));
        this.localStoreProvider = DoubleCheck.provider(new SourceFactory(appModule, this.storageManagerProvider, 3));
        // Needs stateHolderProvider and localStoreProvider, so it must follow their assignments.
        // It must also come before the many later providers that take it, from localQueue to
        // reportManager.
        this.moduleWiring = new ModuleWiring(appModule, this.stateHolderProvider, this.localStoreProvider);
        this.localQueueProvider = DoubleCheck.provider(new BridgeFactory(this.moduleWiring, 3));
        this.recordDataSourceFactory = new DataSourceFactory(new DaoFactory(appModule, this.databaseProvider, 1), this.storageManagerProvider, 1);
        // Takes moduleWiring, localQueueProvider, recordDataSourceFactory and
        // settingsDataSourceProvider, so all four must be assigned before this line.
        this.syncRepositoryProvider = DoubleCheck.provider(new SyncRepositoryFactory(this.moduleWiring, this.localQueueProvider, this.recordDataSourceFactory, this.settingsDataSourceProvider));
        this.recordDataSourceProvider = DoubleCheck.provider(new GatewayFactory(appModule, new DaoFactory(appModule, this.databaseProvider, 0), this.storageManagerProvider, 0));
        this.eventHolderProvider = DoubleCheck.provider(new CommonFactory(0, this.moduleFactory));
        this.timeSourceProvider = DoubleCheck.provider(new DispatcherFactory(appModule, 1));
        // Combines the record data source, events, defaults, both DataSourceFactory fields, time
        // and moduleWiring. The record interactor, save interactor, record command, field gateway
        // and coordinator all share this repository.
        this.recordRepositoryProvider = DoubleCheck.provider(new CompositeRepositoryFactory(this.recordDataSourceProvider, this.eventHolderProvider, defaults, this.recordDataSourceFactory, this.dataSourceFactory, this.timeSourceProvider, this.moduleWiring, 0));
        this.lookupRepositoryProvider = DoubleCheck.provider(new IndexedProvider(this.moduleWiring, 3));
        this.fieldRepositoryProvider = DoubleCheck.provider(new TripleFactory(this.moduleWiring, this.recordDataSourceProvider, this.moduleFactory, 2));
        // Joins the record, lookup and field repositories into one gateway, so it must follow the
        // three assignments above it.
        this.fieldGatewayProvider = DoubleCheck.provider(new JoinFactory(this.recordRepositoryProvider, this.lookupRepositoryProvider, this.fieldRepositoryProvider, 3));
        // Local because the upload repository factory is its only user.
        LinkFactory storageLinkFactory = new LinkFactory(this.storageManagerProvider, 3);
        this.uploadRepositoryProvider = DoubleCheck.provider(new UploadFactory(this.moduleWiring, storageLinkFactory));
        this.remoteServiceProvider = DoubleCheck.provider(new SourceFactory(appModule, this.moduleWiring, 0));
        this.mapProviderProvider = DoubleCheck.provider(new AdapterFactory(1, appModule));
        // A bare factory over the memoized map provider. The entryRepository and reportManager
        // factories both receive it.
        this.mapBridgeFactory = new BridgeFactory(this.mapProviderProvider, 4);
        this.configDataSourceProvider = DoubleCheck.provider(new ClientFactory(appModule, this.storageManagerProvider, 0));
        this.entryRepositoryProvider = DoubleCheck.provider(new CompositeRepositoryFactory(this.remoteServiceProvider, this.moduleWiring, this.pairFactory, clockHolder, defaults, this.mapBridgeFactory, this.configDataSourceProvider, 1));
        this.historyRepositoryProvider = DoubleCheck.provider(new CombineFactory(this.moduleWiring, this.pairFactory, 2));
        // Needs six earlier providers: history, sync, account, record, entry and storageManager.
        this.coordinatorInteractorProvider = SingleCheck.provider(new CoordinatorInteractorFactory(this.historyRepositoryProvider, this.syncRepositoryProvider, this.accountRepositoryProvider, this.recordRepositoryProvider, this.entryRepositoryProvider, this.storageManagerProvider));
        this.reportRepositoryProvider = DoubleCheck.provider(new ReportRepositoryFactory(this.moduleWiring, this.fieldDataSourceProvider, this.timeSourceProvider));
        this.reportDataSourceProvider = DoubleCheck.provider(new ReportSourceFactory(appModule, new SourceFactory(appModule, this.databaseProvider, 2), this.storageManagerProvider));
        this.formatterProvider = DoubleCheck.provider(new CommonFactory(1, appModule));
        // Separate from the pairFactory field: it pairs the shared defaults with a LinkFactory
        // over formatterProvider and feeds only the report manager.
        PairFactory formatPairFactory = new PairFactory(defaults, new LinkFactory(this.formatterProvider, 2), 2);
        // Has the widest input list, eight providers and factories, so it must stay after all of
        // them, including databaseProvider and dataSourceFactory from the start of the
        // constructor.
        this.reportManagerProvider = DoubleCheck.provider(new ReportManagerFactory(this.reportDataSourceProvider, this.pairFactory, formatPairFactory, this.mapBridgeFactory, this.timeSourceProvider, this.databaseProvider, this.dataSourceFactory, this.moduleWiring));
        this.dbAdapterProvider = DoubleCheck.provider(new ClientFactory(appModule, this.moduleFactory, 3));
        this.messageDataSourceProvider = DoubleCheck.provider(new DatabaseFactory(appModule, this.storageManagerProvider, 3));
        // The message repository is built from the message data source assigned just above.
        this.messageRepositoryProvider = DoubleCheck.provider(new BridgeFactory(this.messageDataSourceProvider, 7));
        this.scannerProvider = DoubleCheck.provider(new SourceFactory(appModule, this.storageManagerProvider, 1));
        // The preference repository is built over scannerProvider, so scannerProvider must be
        // assigned first.
        this.preferenceRepositoryProvider = DoubleCheck.provider(new BridgeFactory(this.scannerProvider, 6));
    }

    /**
     * A new Analytics is built on each call, but it wraps the same entry repository that
     * sessionStore, deviceRegistry and entryInteractor use.
     */
    @Override
    public final Analytics analytics() {
        return new Analytics(this.entryRepositoryProvider.get());
    }

    @Override
    public final MessageInteractor messageInteractor() {
        return new MessageInteractor(this.messageRepositoryProvider.get());
    }

    @Override
    public final SessionStore sessionStore() {
        return new SessionStore(this.entryRepositoryProvider.get());
    }

    @Override
    public final DeviceRegistry deviceRegistry() {
        return new DeviceRegistry(this.entryRepositoryProvider.get());
    }

    @Override
    public final SyncInteractor syncInteractor() {
        return new SyncInteractor(this.syncRepositoryProvider.get());
    }

    @Override
    public final EntryInteractor entryInteractor() {
        return new EntryInteractor(this.entryRepositoryProvider.get());
    }

    /**
     * Each call builds a new command, while the field repository inside it is shared with the
     * other field commands.
     */
    @Override
    public final GetFieldsCommand getFieldsCommand() {
        return new GetFieldsCommand(this.fieldRepositoryProvider.get());
    }

    /**
     * LocaleRepository is built on every call rather than through a provider. Each interactor
     * therefore gets its own repository, though the DbAdapter and StorageManager inside it are
     * shared.
     */
    @Override
    public final LocaleInteractor localeInteractor() {
        return new LocaleInteractor(new LocaleRepository(this.dbAdapterProvider.get(), this.storageManagerProvider.get()));
    }

    /**
     * The four dependencies are the component's singletons, so separate RecordInteractor instances
     * read and write the same repositories and report manager.
     */
    @Override
    public final RecordInteractor recordInteractor() {
        return new RecordInteractor(this.recordRepositoryProvider.get(), this.accountRepositoryProvider.get(), this.reportManagerProvider.get(), this.timeSourceProvider.get());
    }

    /**
     * A new Validator and a new StorageInteractor are made per call. The StorageInteractor is
     * distinct from any returned by storageInteractor(), but both wrap the shared StorageManager.
     */
    @Override
    public final AccountInteractor accountInteractor() {
        return new AccountInteractor(this.accountRepositoryProvider.get(), this.syncRepositoryProvider.get(), new Validator(), new StorageInteractor(this.storageManagerProvider.get()));
    }

    @Override
    public final ObserveFieldsCommand observeFieldsCommand() {
        return new ObserveFieldsCommand(this.fieldRepositoryProvider.get());
    }

    /**
     * Returns the cached FieldGatewayImpl itself, typed as FieldGateway. Every call yields the
     * same object, unlike the command accessors.
     */
    @Override
    public final FieldGateway fieldGateway() {
        return this.fieldGatewayProvider.get();
    }

    /**
     * Each call makes a new command around the one shared field gateway.
     */
    @Override
    public final FieldGatewayCommand fieldGatewayCommand() {
        return new FieldGatewayCommand(this.fieldGatewayProvider.get());
    }

    @Override
    public final UploadInteractor uploadInteractor() {
        return new UploadInteractor(this.uploadRepositoryProvider.get());
    }

    @Override
    public final ReportInteractor reportInteractor() {
        return new ReportInteractor(this.reportRepositoryProvider.get());
    }

    @Override
    public final RecordCommand recordCommand() {
        return new RecordCommand(this.recordRepositoryProvider.get());
    }

    @Override
    public final DeleteFieldCommand deleteFieldCommand() {
        return new DeleteFieldCommand(this.fieldRepositoryProvider.get());
    }

    @Override
    public final UpdateFieldCommand updateFieldCommand() {
        return new UpdateFieldCommand(this.fieldRepositoryProvider.get());
    }

    @Override
    public final StorageInteractor storageInteractor() {
        return new StorageInteractor(this.storageManagerProvider.get());
    }

    @Override
    public final PreferenceInteractor preferenceInteractor() {
        return new PreferenceInteractor(this.preferenceRepositoryProvider.get());
    }

    @Override
    public final CreateFieldCommand createFieldCommand() {
        return new CreateFieldCommand(this.fieldRepositoryProvider.get());
    }

    /**
     * The dependency set overlaps recordInteractor's and adds the sync repository and a fresh
     * Validator. State changed through either interactor is visible to the other through the
     * shared repositories.
     */
    @Override
    public final SaveInteractor saveInteractor() {
        return new SaveInteractor(this.accountRepositoryProvider.get(), this.recordRepositoryProvider.get(), this.reportManagerProvider.get(), this.syncRepositoryProvider.get(), this.timeSourceProvider.get(), new Validator());
    }

    @Override
    public final StatusInteractor statusInteractor() {
        return new StatusInteractor(this.storageManagerProvider.get());
    }

    /**
     * Returns the SingleCheck-cached coordinator, so callers normally share one instance rather
     * than receiving a new one per call.
     */
    @Override
    public final CoordinatorInteractor coordinatorInteractor() {
        return this.coordinatorInteractorProvider.get();
    }

    /**
     * Takes both the shared field gateway and the field repository. The gateway itself was built
     * on that same field repository, so the command and the gateway act on one repository
     * instance.
     */
    @Override
    public final FieldSyncCommand fieldSyncCommand() {
        return new FieldSyncCommand(this.fieldGatewayProvider.get(), this.fieldRepositoryProvider.get());
    }

    /**
     * A new search command is built around the shared field repository on each call.
     */
    @Override
    public final SearchFieldsCommand searchFieldsCommand() {
        return new SearchFieldsCommand(this.fieldRepositoryProvider.get());
    }
}
