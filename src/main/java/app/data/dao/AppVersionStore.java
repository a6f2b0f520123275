/*
 * Contract for reading and writing the stored app version string; AppVersionStoreImpl keeps it in
 * preferences.
 */
package app.data.dao;

public interface AppVersionStore {

    final class CompanionObject {
        public static final CompanionObject INSTANCE = new CompanionObject();
    }

    CompanionObject Companion = CompanionObject.INSTANCE;

    String getAppVersion();

    void setAppVersion(String pVersion);
}
