package app.config;

/** Server addresses and client credentials of the environment the app is built for. */
public interface Environment {
    String authUrl();

    String iotUrl();

    String connectUrl();

    String assetsUrl();

    String clientId();

    String clientKey();
}
