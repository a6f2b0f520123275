/*
 * Contract for a beacon scanner: an observable for scanner state, an observable of ranged beacon
 * lists, and a stop call, with the nested companion as one shared instance.
 */
package app.beacon;

import core.model.Beacon2;

import java.util.List;

import io.reactivex.Observable;

public interface BeaconScanner {
    CompanionObject Companion = CompanionObject.INSTANCE;

    final class CompanionObject {
        public static final CompanionObject INSTANCE = new CompanionObject();
    }

    io.reactivex.internal.operators.observable.ObservableDoOnLifecycle getState();

    Observable<List<Beacon2>> getBeacons();

    void stop();
}
