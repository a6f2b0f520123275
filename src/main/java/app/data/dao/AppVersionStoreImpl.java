/*
 * Keeps the app version as a string preference under the key "appversion". A read returns "0"
 * while nothing has been written yet.
 */
package app.data.dao;

import prefs.PreferencesStore;

public final class AppVersionStoreImpl implements AppVersionStore {
    private final String APP_VERSION = "appversion";
    public final PreferencesStore preferences;

    public AppVersionStoreImpl(PreferencesStore preferences) {
        this.preferences = preferences;
    }

    @Override // app.data.dao.AppVersionStore
    public String getAppVersion() {
        return this.preferences.getString(this.APP_VERSION, "0");
    }

    @Override // app.data.dao.AppVersionStore
    public void setAppVersion(String pVersion) {
        // Overwrites any earlier value, and the next getAppVersion call returns this one.
        this.preferences.putString(this.APP_VERSION, pVersion);
    }
}
