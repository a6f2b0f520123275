package app.repository;

import java.util.List;

import core.model.CoreField;
import core.model.CorePosition;
import app.beacon3.BeaconState;
import app.beacon3.LocationMode;

/**
 * Beacon tracking state: the enabled flag, the location mode, and streams of positions, beacon
 * state, errors and network errors.
 */
public interface ProfileStore {
    /**
     * A constant of the interface that holds the single Companion instance.
     */
    Companion Companion = ProfileStore.Companion.$$INSTANCE;

    boolean isEnabled();

    void setEnabled(boolean enabled);

    void clear();

    void setFlag(boolean flag);

    void setLocationMode(LocationMode mode);

    boolean getFlag();

    io.reactivex.subjects.BehaviorSubject getConsentSource();

    void onDestroy();

    io.reactivex.Observable<List<CorePosition>> getBeaconItemsObservable();

    io.reactivex.Observable<BeaconState> getBeaconDataStore();

    io.reactivex.Observable<LocationMode> getLocationOption();

    kotlinx.coroutines.flow.Flow<CoreField> getErrorBeaconData();

    io.reactivex.Observable<Boolean> getActiveStatusObservable();

    void onUserActionDetected();

    io.reactivex.Observable<Boolean> getRefreshObservable();

    io.reactivex.Observable<Boolean> getNetworkErrorObservable();

    void setInterval(long interval);

    io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged getPagerObservable();

    void setLastUpdate(long timestamp);

    io.reactivex.Flowable<CorePosition> getPositionFlowable();

    // The names LocationRepositoryImpl implements, in the order of the members above: each one is
    // the same member as the one at its place above (isTrackingEnabled is isEnabled, and so on).

    boolean isTrackingEnabled();

    void setTrackingEnabled(boolean enabled);

    void setTrackingMode(LocationMode mode);

    boolean isBackgroundTrackingEnabled();

    io.reactivex.subjects.BehaviorSubject observeEnabled();

    void resetTracking();

    io.reactivex.Observable<List<CorePosition>> recentLocations();

    io.reactivex.Observable<BeaconState> locationState();

    io.reactivex.Observable<LocationMode> observeTrackingMode();

    kotlinx.coroutines.flow.Flow<CoreField> enteredField();

    io.reactivex.Observable<Boolean> observeTrackingEnabled();

    void refreshPermissions();

    io.reactivex.Observable<Boolean> observeBackgroundTracking();

    io.reactivex.Observable<Boolean> isReceivingLocations();

    void setStaleThreshold(long threshold);

    io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged currentLocation();

    void runLocationTask(long timestamp);

    io.reactivex.Flowable<CorePosition> lastLocationUpdates();

    // The names the use cases call, each forwarding to the member it stands for.

    /** Deletes the stored positions older than the given time (ms); see runLocationTask. */
    default void deleteOlderThan(long timestamp) {
        runLocationTask(timestamp);
    }

    /** The field the current location lies in; see enteredField. */
    default kotlinx.coroutines.flow.Flow<CoreField> observeFields() {
        return enteredField();
    }

    /** See setTrackingMode. */
    default void setMode(LocationMode mode) {
        setTrackingMode(mode);
    }

    /** The enabled flag; see observeEnabled. */
    default io.reactivex.subjects.BehaviorSubject observeActive() {
        return observeEnabled();
    }

    /** The beacon scanning state; see locationState. */
    default io.reactivex.Observable<BeaconState> observePosition() {
        return locationState();
    }

    /** See observeTrackingEnabled. */
    default io.reactivex.Observable<Boolean> observeTracking() {
        return observeTrackingEnabled();
    }

    /** The stored positions that are not stale; see recentLocations. */
    default io.reactivex.Observable<List<CorePosition>> observePositions() {
        return recentLocations();
    }

    /** The latest position; see currentLocation. */
    default io.reactivex.Observable<CorePosition> observeLastPosition() {
        return currentLocation();
    }

    /** Each new fix of the location watcher; see lastLocationUpdates. */
    default io.reactivex.Flowable<CorePosition> locationUpdates() {
        return lastLocationUpdates();
    }

    /** The beacon scanning state; see locationState. WarningsProvider reads it under this name. */
    default io.reactivex.Observable<BeaconState> getProfileObservable() {
        return locationState();
    }

    /** Whether fixes are still arriving; see isReceivingLocations. */
    default io.reactivex.Observable<Boolean> getReadyObservable() {
        return isReceivingLocations();
    }

    /** The field the current location lies in; see enteredField. */
    default kotlinx.coroutines.flow.Flow<CoreField> getEventFlow() {
        return enteredField();
    }

    /** Whether location tracking is on; see observeTrackingEnabled. */
    default io.reactivex.Observable<Boolean> getStatusObservable() {
        return observeTrackingEnabled();
    }

    // The names TrackingUseCaseImpl reads.

    /** Whether tracking is on; see isTrackingEnabled. */
    default boolean isRunning() {
        return isTrackingEnabled();
    }

    /** Whether tracking is on, as the power-supply receivers and the app's lifecycle ask; see isTrackingEnabled. */
    default boolean isConnected() {
        return isTrackingEnabled();
    }

    /** Resets the tracking settings; see resetTracking. */
    default void stop() {
        resetTracking();
    }

    /** Checks the location and scan permissions again; see refreshPermissions. */
    default void start() {
        refreshPermissions();
    }

    /** The location source in use (GPS or Play Services); see observeTrackingMode. */
    default io.reactivex.Observable<LocationMode> observeAccuracy() {
        return observeTrackingMode();
    }

    /** Whether tracking is on, as the service's tracking state reads it; see observeTrackingEnabled. */
    default io.reactivex.Observable<Boolean> observeMovement() {
        return observeTrackingEnabled();
    }

    /** Whether fixes are still arriving; see isReceivingLocations. */
    default io.reactivex.Observable<Boolean> observePermission() {
        return isReceivingLocations();
    }

    final class Companion {
        public static final Companion $$INSTANCE = new Companion();
    }
}
