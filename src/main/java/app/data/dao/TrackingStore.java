package app.data.dao;

import app.beacon3.LocationMode;
import core.model.CorePosition;
import id.y_2;
import java.util.List;
import wc.n_2;

/**
 * Tracking on/off and first-time flags, the chosen location provider, and the positions recorded
 * while tracking.
 */
public interface TrackingStore {
    boolean isFirstTimeTracking();

    boolean isNearLocation(long time);

    boolean isTrackingEnabled();

    y_2 observeLocationProvider();

    void saveLocation(CorePosition corePosition);

    void setLocationProvider(LocationMode mode);

    void setTrackingEnabled(boolean enabled);

    void markFirstTimeTrackingDone();

    n_2<List<CorePosition>> observeLocations();

    n_2<Boolean> observeTrackingEnabled();

    n_2<Boolean> observeFirstTimeTracking();
}
