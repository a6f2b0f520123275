/*
 * TrackingCounter that keeps a count in a PreferencesStore under TRACKING_COUNT, read with a
 * default of 0. Incrementing and resetting both write the new value back.
 */
package app.usecase;

import kotlin.jvm.internal.Intrinsics;
import prefs.PreferencesStore;

public final class TrackingCounterImpl implements TrackingCounter {
    public static final TrackingCounterCompanion Companion = new TrackingCounterCompanion();

    public final PreferencesStore preferences;
    private static final String KEY_TRACKING_COUNT = "TRACKING_COUNT";

    @Override
    public final boolean shouldShowPrompt() {
        long count = preferences.getLong(KEY_TRACKING_COUNT, 0L);
        // True at 20, 40, 60 and so on, and false at 0 and in between. The count is not cleared
        // here, so resetting it takes a separate call.
        return count != 0L && count % 20 == 0L;
    }

    @Override
    public final void incrementTrackingCount() {
        preferences.putLong(KEY_TRACKING_COUNT, preferences.getLong(KEY_TRACKING_COUNT, 0L) + 1L);
    }

    @Override
    public final void resetTrackingCount() {
        preferences.putLong(KEY_TRACKING_COUNT, 0L);
    }

    public TrackingCounterImpl(PreferencesStore preferences) {
        super();
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.preferences = preferences;
    }

    public static final class TrackingCounterCompanion {
    }
}
