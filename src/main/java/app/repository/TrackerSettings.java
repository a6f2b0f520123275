package app.repository;

import analytics.Tracker;

import kotlin.jvm.internal.Intrinsics;

import settings.Preferences;

/**
 * Holds the tracker and the preferences, both checked for non-null at construction. The Companion
 * object carries no members.
 */
public final class TrackerSettings implements SettingsRepository {
    public static final Companion Companion = new Companion();

    public final Tracker tracker;
    public final Preferences preferences;

    public TrackerSettings(Tracker tracker, Preferences preferences) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.tracker = tracker;
        this.preferences = preferences;
    }

    public static final class Companion {
    }
}
