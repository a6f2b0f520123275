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

    boolean isTrackingEnabled();

    ObservableMap observeLocationProvider();

    void saveLocation(CorePosition corePosition);

    void setLocationProvider(LocationMode mode);

    void setTrackingEnabled(boolean enabled);

    void markFirstTimeTrackingDone();

    Observable<List<CorePosition>> observeLocations();

    Observable<Boolean> observeTrackingEnabled();

    Observable<Boolean> observeFirstTimeTracking();
}
