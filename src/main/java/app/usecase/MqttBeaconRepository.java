package app.usecase;

import app.beacon3.Beacon2;
import app.beacon3.Result;
import kotlinx.coroutines.flow.Flow;
import io.reactivex.Observable;

/**
 * Beacon store and broker connection. setRunning, saveBeacon, updateBeacon and deleteBeacon are
 * suspend calls that take a Continuation.
 */
public interface MqttBeaconRepository {
    void clearBeacons();

    void disconnect();

    void reconnect();

    void setConnected(boolean connected);

    Object setRunning(boolean running, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    kotlinx.coroutines.flow.Flow observeBeacons();

    kotlinx.coroutines.flow.Flow observeConnection();

    kotlinx.coroutines.flow.Flow observeLocations();

    kotlinx.coroutines.flow.Flow observeStatus();

    Observable<Boolean> observeEnabled();

    Observable<Boolean> observeRunning();

    kotlinx.coroutines.flow.Flow observeSensors();

    /**
     * allowAfterFailure is passed as given, and each call selects the display type separately.
     */
    void publishBeacon(Beacon2 beacon, Beacon2.DisplayType beaconType, boolean allowAfterFailure);

    Object saveBeacon(Beacon2 beacon, kotlin.coroutines.Continuation<? super Beacon2> continuation);

    Object updateBeacon(String id, Beacon2 beacon, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object deleteBeacon(String id, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Flow<Result<Beacon2>> getBeacon(String id);

    Flow<Long> observeBeaconTimestamp();

    /** Whether beacon scanning is needed, as DeviceStatusUseCase reads it: the running state. */
    default Observable<Boolean> observeCount() {
        return observeRunning();
    }

    // The names the screens use.

    /** When the beacons were last seen active. */
    default Flow<Long> lastActiveBoxesTimestamp() {
        return observeBeaconTimestamp();
    }

    /** Reconnects while a screen that needs the beacons is in front. */
    default void start() {
        reconnect();
    }

    default void stop() {
        disconnect();
    }

    /** The resource list's name for publishBeacon: stores the beacon's selection for the type. */
    default void saveSelection(Beacon2 beacon, Beacon2.DisplayType displayType, boolean allowAfterFailure) {
        publishBeacon(beacon, displayType, allowAfterFailure);
    }

    /** The display types whose beacons are selected automatically. */
    Flow<java.util.Set<Beacon2.DisplayType>> beacons();

    /** The selected beacons as one list, each value wrapped in a Result. */
    Flow<Result<java.util.List<Beacon2>>> observeSelectedBeacons();

    /**
     * The resource list's name for setRunning: reloads the beacons from the server along with the
     * seeds and fertilizers; active is passed on as given.
     */
    default Object fetchBeacons(boolean active, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return setRunning(active, continuation);
    }
}
