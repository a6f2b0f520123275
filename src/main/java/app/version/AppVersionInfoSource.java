package app.version;

/** Version strings of the running app, as sent in the User-Agent header. */
public interface AppVersionInfoSource {
    String getVersionName();

    String getBuildVersion();

    default String versionName() {
        return getVersionName();
    }
}
