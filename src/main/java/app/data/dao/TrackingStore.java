package app.data.dao;

import app.beacon3.LocationMode;
import core.model.CorePosition;
import io.reactivex.internal.operators.observable.ObservableMap;
import java.util.List;
import io.reactivex.Observable;

/**
 * Tracking on/off and first-time flags, the chosen location provider, and the positions recorded
 * while tracking.
 */
public interface TrackingStore {
    boolean isFirstTimeTracking();

    boolean isNearLocation(long time);

    /**
     * Removes the recorded positions older than the given time and returns how many were removed.
     */
    int deleteLocationsBefore(long time);

    boolean isTrackingEnabled();

    ObservableMap observeLocationProvider();

    void saveLocation(CorePosition corePosition);

    void setLocationProvider(LocationMode mode);

    void setTrackingEnabled(boolean enabled);

    void markFirstTimeTrackingDone();

    Observable<List<CorePosition>> observeLocations();

    Observable<Boolean> observeTrackingEnabled();

    Observable<Boolean> observeFirstTimeTracking();

    /**
     * Stores the location provider, under the name the location repository sets it by.
     */
    default void setTrackingMode(LocationMode mode) {
        setLocationProvider(mode);
    }

    /**
     * The stored location provider, under the name the location repository reads it by.
     */
    default Observable<LocationMode> observeTrackingMode() {
        return observeLocationProvider();
    }

    // The first-time tracking flag under the names the location repository uses.

    /**
     * Whether tracking has not been started before; see isFirstTimeTracking.
     */
    default boolean isBackgroundTrackingEnabled() {
        return isFirstTimeTracking();
    }

    /**
     * Marks the first tracking as done; see markFirstTimeTrackingDone.
     */
    default void resetTracking() {
        markFirstTimeTrackingDone();
    }

    /**
     * The first-time tracking flag as a stream; see observeFirstTimeTracking.
     */
    default Observable<Boolean> observeBackgroundTracking() {
        return observeFirstTimeTracking();
    }

    /**
     * Whether tracking is on, as it changes; the name the beacon repository reads it by. See
     * observeTrackingEnabled.
     */
    default Observable<Boolean> observeLocation() {
        return observeTrackingEnabled();
    }
}
