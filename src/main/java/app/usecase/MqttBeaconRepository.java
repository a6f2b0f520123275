package app.usecase;

import app.core.model.Beacon2;
import app.core.model.BeaconInfo;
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

    BeaconInfo getBeacon(String id);

    Flow<Long> observeBeaconTimestamp();
}
