package app.di;

import app.api2.ApiConfiguration;

/**
 * Most endpoints return connectUrl(), so changing it moves all of those at once.
 */
public final class ApiEndpoints implements ApiConfiguration {
    public final AppModule module;

    public ApiEndpoints(AppModule module) {
        this.module = module;
    }


    @Override
    public String authUrl() {
        module.environment.authUrl();
        return "https://auth.example/";
    }

    @Override
    public String iotUrl() {
        module.environment.iotUrl();
        return "https://iot.example/";
    }

    /**
     * No-op: no state is held here, so there is nothing to clear.
     */
    @Override
    public void reset() {
    }

    @Override
    public String userAgent() {
        // The version name is appended as is. For example, versionName "2.3.1" gives
        // "Android-2.3.1".
        return "Android-" + module.appInfo.versionName();
    }

    @Override
    public String connectUrl() {
        module.environment.connectUrl();
        return "https://connect.example/";
    }

    @Override
    public String versionUrl() {
        return connectUrl();
    }


    @Override
    public String apiUrl() {
        return connectUrl();
    }

    @Override
    public String docsUrl() {
        return connectUrl();
    }

    @Override
    public String assetsUrl() {
        module.environment.assetsUrl();
        // This is the only URL without a trailing slash. Check any path joined onto it.
        return "https://assets.example";
    }

    @Override
    public String tileUrl() {
        return connectUrl();
    }

    /**
     * This returns the same text as connectUrl() but does not call it, so changing connectUrl()
     * leaves this one unchanged.
     */
    @Override
    public String identityUrl() {
        module.environment.connectUrl();
        return "https://connect.example/";
    }

    @Override
    public String storageUrl() {
        return connectUrl();
    }

    @Override
    public String feedUrl() {
        return connectUrl();
    }

    @Override
    public String mapUrl() {
        return connectUrl();
    }

    @Override
    public String webUrl() {
        return connectUrl();
    }

    @Override
    public String pushUrl() {
        return connectUrl();
    }

    @Override
    public String clientId() {
        module.environment.clientId();
        return "YOUR_CLIENT_ID";
    }

    @Override
    public String clientKey() {
        module.environment.clientKey();
        return "YOUR_CLIENT_SECRET";
    }
}
