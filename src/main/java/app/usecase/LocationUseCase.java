package app.usecase;

import app.beacon3.BeaconState;
import app.beacon3.Device;
import app.beacon3.Field;
import app.beacon3.LocationMode;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.Flow;

/**
 * DeviceStatusUseCase combines observeMovement, observePosition and observePermission, so their
 * stream types must stay as declared.
 */
public interface LocationUseCase {
    LocationUseCaseCompanion Companion = LocationUseCaseCompanion.INSTANCE;

    boolean isTrackingEnabled();

    void setTrackingInterval(long interval);

    void setTrackingEnabled(boolean enabled);

    void setAutoTracking(boolean enabled);

    void setLocationMode(LocationMode mode);

    boolean isAutoTracking();

    Flow observeLocations();

    void startTracking();

    io.reactivex.Observable<Device> observeDevice();

    io.reactivex.Observable<BeaconState> observePosition();

    Flow observeAccuracy();

    Flow<Field> observeCurrentField();

    Flow observeTrackingState();

    void stopTracking();

    io.reactivex.Observable observeMovement();

    io.reactivex.Observable<Boolean> observePermission();

    // The names TrackingUseCaseImpl and the screens use.

    boolean isRunning();

    void setInterval(long interval);

    void setEnabled(boolean value);

    void setMode(LocationMode mode);

    /** Whether tracking is on; the power receivers start it when it is not. */
    boolean isConnected();

    Flow<Boolean> observeActive();

    void stop();

    void start();

    io.reactivex.Observable<Device> observeSession();

    Flow<Field> observeField();

    io.reactivex.Observable<Boolean> observeTracking();

    /** Whether location updates run, so the main screen can set up its location parts. */
    default boolean isGpsAndLocationServiceEnabled() {
        return isRunning();
    }

    /** The tracking flag that keeps the screen on for non-person profiles. */
    default io.reactivex.Observable<Boolean> getScheduler() {
        return observeTracking();
    }

    /** Warnings are posted as notifications while tracking is on. */
    default boolean shouldNotify() {
        return isConnected();
    }

    /**
     * Has no members; it only gives the interface a Companion constant.
     */
    final class LocationUseCaseCompanion {
        public static final LocationUseCaseCompanion INSTANCE = new LocationUseCaseCompanion();
    }
}
