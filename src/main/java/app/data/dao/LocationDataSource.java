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
}
