package app.sync;

import de.mimetro.activecore.data.database.room.Database;

import app.api2.ServiceLocator;

import app.data.dao.LocationDataSource;
import app.data.dao.LocationRepository;
import app.data.dao.TrackingStore;

import app.messaging.MqttApi;

import app.token.TokenMetadataParser;

import mqtt.MqttConnectionFactory;
import mqtt.MqttDependencies;

public final class SyncControllerProvider implements dagger.internal.Factory {
    /**
     * Each field is a provider. Its type argument, not its name, tells what it yields.
     */
    public final javax.inject.Provider<LocationDataSource> apiService;
    public final javax.inject.Provider<MqttApi> topicRepository;
    public final javax.inject.Provider<LocationRepository> sessionProvider;
    public final javax.inject.Provider<MqttDependencies> deviceDataRepository;
    public final javax.inject.Provider<TokenMetadataParser> storageProvider;
    public final javax.inject.Provider<MessageFactory> messageFactoryProvider;
    public final javax.inject.Provider<io.reactivex.Scheduler> sessionRepository;
    public final javax.inject.Provider<Database> databaseProvider;
    public final javax.inject.Provider<TrackingStore> settingsProvider;
    public final javax.inject.Provider<ServiceLocator> authenticatorProvider;

    /**
     * Only eight providers are injected. The MQTT connection and the message factory always come
     * from shared provider singletons.
     */
    public SyncControllerProvider(javax.inject.Provider apiService, javax.inject.Provider sessionProvider, javax.inject.Provider deviceDataRepository,
            javax.inject.Provider storageProvider, javax.inject.Provider sessionRepository, javax.inject.Provider databaseProvider, javax.inject.Provider settingsProvider,
            javax.inject.Provider authenticatorProvider) {
        MqttConnectionFactory mqttConnectionFactory = MqttConnectionFactory.InstanceHolder.instance;
        DefaultMessageFactoryProvider defaultMessageFactoryProvider = DefaultMessageFactoryProvider.InstanceHolder.instance;
        this.apiService = apiService;
        // The casts change only the generic type. These providers are expected to yield MqttApi
        // and MessageFactory.
        topicRepository = (javax.inject.Provider<MqttApi>) (javax.inject.Provider) mqttConnectionFactory;
        this.sessionProvider = sessionProvider;
        this.deviceDataRepository = deviceDataRepository;
        this.storageProvider = storageProvider;
        messageFactoryProvider = (javax.inject.Provider<MessageFactory>) (javax.inject.Provider) defaultMessageFactoryProvider;
        this.sessionRepository = sessionRepository;
        this.databaseProvider = databaseProvider;
        this.settingsProvider = settingsProvider;
        this.authenticatorProvider = authenticatorProvider;
    }

    @Override
    public final Object get() {
        LocationDataSource locationDataSource = apiService.get();
        MqttApi mqttApi = topicRepository.get();
        LocationRepository locationRepository = sessionProvider.get();
        MqttDependencies mqttDependencies = deviceDataRepository.get();
        TokenMetadataParser tokenMetadataParser = storageProvider.get();
        MessageFactory messageFactory = messageFactoryProvider.get();
        // sessionRepository supplies the scheduler passed to the uploader.
        io.reactivex.Scheduler scheduler = sessionRepository.get();
        Database database = databaseProvider.get();
        TrackingStore trackingStore = settingsProvider.get();
        ServiceLocator serviceLocator = authenticatorProvider.get();
        return new MqttUploader(locationDataSource, mqttApi, locationRepository, mqttDependencies, tokenMetadataParser,
                messageFactory, scheduler, database, trackingStore, serviceLocator);
    }
}
