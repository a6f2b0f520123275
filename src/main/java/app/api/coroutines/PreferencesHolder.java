package app.api.coroutines;

import prefs.PreferencesStore;

/**
 * Holds the preference store in use. The reference is fixed at construction.
 */
public final class PreferencesHolder {
    public final PreferencesStore activePreferences;

    public PreferencesHolder(PreferencesStore activeSharedPreferences) {
        this.activePreferences = activeSharedPreferences;
    }
}
