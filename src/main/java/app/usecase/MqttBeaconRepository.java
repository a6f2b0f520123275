package app.usecase;

import app.core.model.Beacon2;
import app.core.model.BeaconInfo;
import kotlinx.coroutines.flow.Flow;
import wc.Observable;

/**
 * Beacon store and broker connection. setRunning, saveBeacon, updateBeacon and deleteBeacon are
 * suspend calls that take a Continuation.
 */
public interface MqttBeaconRepository {
    void clearBeacons();

    void disconnect();

    void reconnect();

    void setConnected(boolean connected);

    Object setRunning(boolean running, be.Continuation<? super xd.o_2> continuation);

    eh.j_2 observeBeacons();

    eh.j_2 observeConnection();

    eh.j_2 observeLocations();

    eh.j_2 observeStatus();

    Observable<Boolean> observeEnabled();

    Observable<Boolean> observeRunning();

    kotlinx.coroutines.flow.b_2 observeSensors();

    /**
     * allowAfterFailure is passed as given, and each call selects the display type separately.
     */
    void publishBeacon(Beacon2 beacon, Beacon2.DisplayType beaconType, boolean allowAfterFailure);

    Object saveBeacon(Beacon2 beacon, be.Continuation<? super Beacon2> continuation);

    Object updateBeacon(String id, Beacon2 beacon, be.Continuation<? super xd.o_2> continuation);

    Object deleteBeacon(String id, be.Continuation<? super xd.o_2> continuation);

    BeaconInfo getBeacon(String id);

    Flow<Long> observeBeaconTimestamp();
}
