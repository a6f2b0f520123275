package app.api.coroutines;

import prefs.PreferencesStore;

/**
 * Holds the preference store in use. The reference is fixed at construction.
 */
public final class PreferencesHolder {
    public final PreferencesStore activePreferences;
    /** The same store, read by IotRegistrationRepository for the backend its API key belongs to. */
    public final PreferencesStore iotPreferences;

    public PreferencesHolder(PreferencesStore activeSharedPreferences) {
        this.activePreferences = activeSharedPreferences;
        this.iotPreferences = activeSharedPreferences;
    }
}
