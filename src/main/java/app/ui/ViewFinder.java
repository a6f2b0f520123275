package app.ui;

import app.config.Environment;

/**
 * The environment the app is built for: the production hosts, unless the system property
 * "active.server" names another server (for example http://127.0.0.1:8090/, the replacement server
 * in stubs/server), which then stands for every host.
 */
public final class ViewFinder implements Environment {
    private static String host(String production) {
        return System.getProperty("active.server", production);
    }

    @Override
    public String authUrl() {
        return host("https://auth.example/");
    }

    @Override
    public String iotUrl() {
        return host("https://iot.example/");
    }

    @Override
    public String connectUrl() {
        return host("https://connect.example/");
    }

    @Override
    public String assetsUrl() {
        return host("https://assets.example");
    }

    @Override
    public String clientId() {
        return "YOUR_CLIENT_ID";
    }

    @Override
    public String clientKey() {
        return "YOUR_CLIENT_SECRET";
    }
}
