/*
 * Runs one of two cleanup actions as an RxJava Action, chosen by mode and applied to target. Mode
 * 0 expects a SharedPreferencesStore and wipes its preferences. Any other mode expects a
 * PlayServiceLocationProvider and stops its updates. SharedPreferencesStore.keyChanges builds the
 * mode-0 form. A target of the wrong type fails with ClassCastException, and a null target fails
 * the not-null check.
 */
package prefs;

import android.content.SharedPreferences;

import app.location.LocationWatcher;
import app.location.PlayServiceLocationProvider;

import io.reactivex.functions.Action;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesClearTask implements Action {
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
                Intrinsics.checkNotNullParameter(store, "this$0");
                SharedPreferences sharedPreferences = store.sharedPreferences;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Map all = sharedPreferences.getAll();
                Intrinsics.checkNotNullExpressionValue(all, "getAll(...)");
                // removes every entry except the app version and tracking keys
                for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
                    // The appversion key that is kept is the one getInt, putInt and observeAll
                    // read, so the stored version survives the wipe.
                    if (!Intrinsics.areEqual(entry.getKey(), "appversion") && !Intrinsics.areEqual(entry.getKey(), "TRACKING_PRIVACY_SCREEN_SEEN") && !Intrinsics.areEqual(entry.getKey(), "TRACKING_ON_KEY")) {
                        editor.remove((String) entry.getKey());
                    }
                }
                // commit writes synchronously and reports failure, unlike apply; turning false
                // into an exception lets a wrapping Completable end in error.
                if (!editor.commit()) {
                    throw new IllegalStateException("Failed to clear SharedPreferences.");
                }
                return;
            default:
                LocationWatcher locationWatcher = (PlayServiceLocationProvider) target;
                Intrinsics.checkNotNullParameter(locationWatcher, "this$0");
                locationWatcher.stopUpdates();
                return;
        }
    }
}
