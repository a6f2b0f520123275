package prefs;

import android.content.SharedPreferences;

import app.location.LocationWatcher;
import app.location.PlayServiceLocationProvider;

import ad.a_2;

import java.util.Map;
import java.util.Set;

import le.i_2;

/**
 * Mode 0 clears a SharedPreferencesStore; any other mode stops location updates. The target must
 * match the mode, or the cast throws.
 */
public final class PreferencesClearTask implements a_2 {
    public final int mode;
    public final Object target;

    public PreferencesClearTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                SharedPreferencesStore store = (SharedPreferencesStore) target;
                i_2.f(store, "this$0");
                SharedPreferences sharedPreferences = store.sharedPreferences;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Map all = sharedPreferences.getAll();
                i_2.e(all, "getAll(...)");
                // removes every entry except the app version and tracking keys
                for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
                    // These three keys survive; every other key is removed in the same single
                    // edit.
                    if (!i_2.a(entry.getKey(), "appversion") && !i_2.a(entry.getKey(), "TRACKING_PRIVACY_SCREEN_SEEN") && !i_2.a(entry.getKey(), "TRACKING_ON_KEY")) {
                        editor.remove((String) entry.getKey());
                    }
                }
                // commit runs synchronously and returns false on failure, and that failure is
                // raised as an exception rather than ignored.
                if (!editor.commit()) {
                    throw new IllegalStateException("Failed to clear SharedPreferences.");
                }
                return;
            default:
                LocationWatcher locationWatcher = (PlayServiceLocationProvider) target;
                i_2.f(locationWatcher, "this$0");
                locationWatcher.stopUpdates();
                return;
        }
    }
}
