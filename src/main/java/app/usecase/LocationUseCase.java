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

    /**
     * Has no members; it only gives the interface a Companion constant.
     */
    final class LocationUseCaseCompanion {
        public static final LocationUseCaseCompanion INSTANCE = new LocationUseCaseCompanion();
    }
}
