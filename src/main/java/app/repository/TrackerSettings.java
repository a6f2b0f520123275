/*
 * Holds a tracker manager and a preference store for the SettingsRepository it implements; nothing
 * beyond storing them is defined here.
 */
package app.repository;

import app.analytics.TrackerManager;

import kotlin.jvm.internal.Intrinsics;

import prefs.PreferencesStore;

public final class TrackerSettings implements SettingsRepository {
    public static final Companion Companion = new Companion();

    public final TrackerManager trackerManager;
    public final PreferencesStore preferences;

    /**
     * Both arguments must be non-null, or the constructor throws.
     */
    public TrackerSettings(TrackerManager tracker, PreferencesStore preferences) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.trackerManager = tracker;
        this.preferences = preferences;
    }

    public static final class Companion {
    }
}
