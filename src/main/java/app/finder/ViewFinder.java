package app.finder;

import app.config.Environment;

/** The production environment. */
public final class ViewFinder implements Environment {
    @Override
    public String authUrl() {
        return "https://auth.example/";
    }

    @Override
    public String iotUrl() {
        return "https://iot.example/";
    }

    @Override
    public String connectUrl() {
        return "https://connect.example/";
    }

    @Override
    public String assetsUrl() {
        return "https://assets.example";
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
