/*
 * Supplies the client's endpoint URLs, user agent and credentials by reading them from the
 * module's environment and app info on every call, so nothing is held here between calls. Most
 * service URLs (version, api, docs, tile, storage, feed, map, web, push, identity) resolve to the
 * connect URL. Auth, iot and assets have their own environment values. The last-will topic is a
 * fixed path appended to the connect URL.
 */
package app.di;

import app.api2.ApiConfiguration;

public final class ApiEndpoints implements ApiConfiguration {
    public final AppModule module;

    public ApiEndpoints(AppModule module) {
        this.module = module;
    }


    @Override
    public String authUrl() {
        return module.environment.authUrl();
    }

    @Override
    public String iotUrl() {
        return module.environment.iotUrl();
    }

    /**
     * There is nothing to reset here, because every value is read fresh from the module on each
     * call.
     */
    @Override
    public void reset() {
    }

    @Override
    public String userAgent() {
        // Example: a versionName of "2.3" gives the user agent "Android-2.3".
        return "Android-" + module.appInfo.versionName();
    }

    @Override
    public String connectUrl() {
        return module.environment.connectUrl();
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
        return module.environment.assetsUrl();
    }

    @Override
    public String tileUrl() {
        return connectUrl();
    }

    @Override
    public String identityUrl() {
        return module.environment.connectUrl();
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

    /** The name RefreshErrorHandler stamps on the last-will claims: this client's id. */
    @Override
    public String getClientName() {
        return clientId();
    }

    /** Where RefreshErrorHandler posts the device's last will once its refresh token is rejected. */
    @Override
    public String getLastWillTopic() {
        // The path is joined with no separator, so connectUrl() must end with "/" for the result
        // to be a well-formed address.
        return connectUrl() + "farmnet/v1/iot/device/lastwill";
    }

    @Override
    public String clientId() {
        return module.environment.clientId();
    }

    @Override
    public String clientKey() {
        return module.environment.clientKey();
    }
}
