/*
 * Assembles an MqttUploader from ten dependency sources. Eight of them come from the constructor.
 * The MqttApi source and the MessageFactory source are fixed to the shared MqttConnectionFactory
 * and DefaultMessageFactoryProvider instances. get asks every source once, in field order, and
 * passes the results to a new MqttUploader, so each call builds a fresh uploader.
 */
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

public final class SyncControllerProvider implements k8.c_2 {
    public final wd.a_2<LocationDataSource> apiService;
    public final wd.a_2<MqttApi> topicRepository;
    public final wd.a_2<LocationRepository> sessionProvider;
    public final wd.a_2<MqttDependencies> deviceDataRepository;
    public final wd.a_2<TokenMetadataParser> storageProvider;
    public final wd.a_2<MessageFactory> messageFactoryProvider;
    public final wd.a_2<wc.s_2> sessionRepository;
    public final wd.a_2<Database> databaseProvider;
    public final wd.a_2<TrackingStore> settingsProvider;
    public final wd.a_2<ServiceLocator> authenticatorProvider;

    /**
     * The parameters arrive in a different order from the fields. Each is assigned to the field of
     * the same name, and the two fixed sources fill the remaining fields.
     */
    public SyncControllerProvider(wd.a_2 apiService, wd.a_2 sessionProvider, wd.a_2 deviceDataRepository,
            wd.a_2 storageProvider, wd.a_2 sessionRepository, wd.a_2 databaseProvider, wd.a_2 settingsProvider,
            wd.a_2 authenticatorProvider) {
        MqttConnectionFactory mqttConnectionFactory = MqttConnectionFactory.InstanceHolder.instance;
        DefaultMessageFactoryProvider defaultMessageFactoryProvider = DefaultMessageFactoryProvider.InstanceHolder.instance;
        this.apiService = apiService;
        // The cast only changes the generic type. MqttConnectionFactory must yield an MqttApi and
        // DefaultMessageFactoryProvider a MessageFactory, or the matching assignments in get fail
        // with ClassCastException.
        topicRepository = (wd.a_2<MqttApi>) (wd.a_2) mqttConnectionFactory;
        this.sessionProvider = sessionProvider;
        this.deviceDataRepository = deviceDataRepository;
        this.storageProvider = storageProvider;
        messageFactoryProvider = (wd.a_2<MessageFactory>) (wd.a_2) defaultMessageFactoryProvider;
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
        wc.s_2 scheduler = sessionRepository.get();
        Database database = databaseProvider.get();
        TrackingStore trackingStore = settingsProvider.get();
        ServiceLocator serviceLocator = authenticatorProvider.get();
        // Arguments are passed by position in MqttUploader's constructor order. Adding or
        // reordering a dependency therefore means changing a field, the constructor, get and this
        // call together.
        return new MqttUploader(locationDataSource, mqttApi, locationRepository, mqttDependencies, tokenMetadataParser,
                messageFactory, scheduler, database, trackingStore, serviceLocator);
    }
}
