package app.api2;

/**
 * Backend endpoints and client identity. ApiEndpoints implements the abstract methods; the
 * per-service URLs the Retrofit factories read default to connectUrl(), the URL most endpoints
 * share.
 */
public interface ApiConfiguration {
    String authUrl();

    String iotUrl();

    void reset();

    String userAgent();

    String connectUrl();

    String versionUrl();

    String apiUrl();

    String docsUrl();

    String assetsUrl();

    String tileUrl();

    String identityUrl();

    String storageUrl();

    String feedUrl();

    String mapUrl();

    String webUrl();

    String pushUrl();

    String clientId();

    String clientKey();

    /** Name stamped on the last-will claims when a refresh token is rejected. */
    String getClientName();

    /** Topic the last will is sent to. */
    String getLastWillTopic();

    default String getClientId() {
        return clientId();
    }

    default String baseUrl() {
        return connectUrl();
    }

    default String accountDataUrl() {
        return connectUrl();
    }

    default String beaconUrl() {
        return connectUrl();
    }

    default String fertilizerUrl() {
        return connectUrl();
    }

    default String fieldUrl() {
        return connectUrl();
    }

    default String harvestUrl() {
        return connectUrl();
    }

    default String machineUrl() {
        return connectUrl();
    }

    default String machineInboxUrl() {
        return connectUrl();
    }

    default String notificationUrl() {
        return connectUrl();
    }

    default String ralraLiaUrl() {
        return iotUrl();
    }

    default String sensorUrl() {
        return iotUrl();
    }
}
