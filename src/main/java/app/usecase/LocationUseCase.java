package app.usecase;

import app.beacon3.BeaconState;
import app.beacon3.Device;
import app.beacon3.Field;
import app.beacon3.LocationMode;

import kotlinx.coroutines.flow.b_2;
import kotlinx.coroutines.flow.e_2;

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

    b_2 observeLocations();

    void startTracking();

    wc.n_2<Device> observeDevice();

    wc.n_2<BeaconState> observePosition();

    b_2 observeAccuracy();

    e_2<Field> observeCurrentField();

    b_2 observeTrackingState();

    void stopTracking();

    id.l0_2 observeMovement();

    wc.n_2<Boolean> observePermission();

    /**
     * Has no members; it only gives the interface a Companion constant.
     */
    final class LocationUseCaseCompanion {
        public static final LocationUseCaseCompanion INSTANCE = new LocationUseCaseCompanion();
    }
}
