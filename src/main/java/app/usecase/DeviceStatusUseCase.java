/*
 * Merges six status streams from the beacon, MQTT and location use cases into one stream of
 * TrackingStates. observeStatus joins them with combineLatest, so nothing is emitted until every
 * source has emitted once. After that, each new value from any source produces a TrackingStates
 * from the latest six values. StatusCombiner passes the positional values to the TrackingStates
 * constructor in that same order.
 */
package app.usecase;

import app.beacon3.BeaconState;
import app.beacon3.TrackingStates;

public final class DeviceStatusUseCase {
    public final MqttBeaconRepository beaconsUseCase;
    public final MqttUseCase mqttUseCase;
    public final LocationUseCase locationUseCase;

    /**
     * Generic only in form: it casts t1, t2, t3, t5 and t6 to Boolean and t4 to BeaconState, so a
     * source in the wrong position fails with ClassCastException.
     */
    public static final class StatusCombiner<T1, T2, T3, T4, T5, T6, R> implements io.reactivex.functions.Function6<T1, T2, T3, T4, T5, T6, R> {
        @Override
        public final R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6) {
            boolean bool4 = (Boolean) t6;
            boolean bool3 = (Boolean) t5;
            BeaconState beaconState = (BeaconState) t4;
            boolean bool2 = (Boolean) t3;
            Boolean bool = (Boolean) t2;
            boolean enabled = (Boolean) t1;
            return (R) new TrackingStates(enabled, bool, bool2, beaconState, bool3, bool4);
        }
    }

    public DeviceStatusUseCase(MqttBeaconRepository beaconsUseCase, MqttUseCase mqttUseCase, LocationUseCase locationUseCase) {
        this.beaconsUseCase = beaconsUseCase;
        this.mqttUseCase = mqttUseCase;
        this.locationUseCase = locationUseCase;
    }

    public final io.reactivex.Observable<TrackingStates> observeStatus() {
        io.reactivex.Observable<Boolean> observeEnabled = this.beaconsUseCase.observeEnabled();
        // Only the connection stream gets the io scheduler here; no scheduler is set on the other
        // sources in this method.
        io.reactivex.Observable observeConnected = this.mqttUseCase.observeConnected().subscribeOn(io.reactivex.schedulers.Schedulers.io());
        io.reactivex.Observable observeMovement = this.locationUseCase.observeMovement();
        io.reactivex.Observable<BeaconState> observePosition = this.locationUseCase.observePosition();
        io.reactivex.Observable<Boolean> observePermission = this.locationUseCase.observePermission();
        io.reactivex.Observable<Boolean> observeCount = this.beaconsUseCase.observeCount();
        StatusCombiner statusCombiner = new StatusCombiner();
        // The argument order must match StatusCombiner: enabled, connected, movement, position,
        // permission, count.
        io.reactivex.Observable<TrackingStates> combined = io.reactivex.Observable.combineLatest(observeEnabled, observeConnected, observeMovement, observePosition, observePermission, observeCount, statusCombiner);
        return combined;
    }
}
