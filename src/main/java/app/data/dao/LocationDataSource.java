package app.data.dao;

import core.model.Beacon2;
import core.model.CorePosition;
import java.util.List;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.Observable;
import kotlin.Pair;
import io.reactivex.internal.operators.flowable.FlowableMap;

/**
 * Stored locations with their beacons, plus the broker address to use.
 */
public interface LocationDataSource {
    String getBrokerUrl();

    SingleFromCallable loadLocation(long timestamp);

    Observable<Integer> observeCount();

    FlowableMap read();

    void saveLocationWithBeacons(Pair<CorePosition, ? extends List<Beacon2>> locationWithBeacons);

    /**
     * The number of stored locations (observeCount), under the name the uploader reads it by.
     */
    default Observable<Integer> observePendingCount() {
        return observeCount();
    }

    /**
     * Stores one position with its beacons, as saveLocationWithBeacons does with the pair.
     */
    default void insert(CorePosition position, List<Beacon2> beacons) {
        saveLocationWithBeacons(new Pair<>(position, beacons));
    }

    /**
     * The stored positions with their beacons, as read() emits them first; blocks until the query
     * has run.
     */
    default List<Pair<CorePosition, List<Beacon2>>> findPending() {
        return (List<Pair<CorePosition, List<Beacon2>>>) read().blockingFirst();
    }
}
