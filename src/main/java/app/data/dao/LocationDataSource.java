package app.data.dao;

import core.model.Beacon2;
import core.model.CorePosition;
import java.util.List;
import jd.j_2;
import wc.n_2;
import xd.h_2;
import gd.q_2;

/**
 * Stored locations with their beacons, plus the broker address to use.
 */
public interface LocationDataSource {
    String getBrokerUrl();

    j_2 loadLocation(long timestamp);

    n_2<Integer> observeCount();

    q_2 read();

    void saveLocationWithBeacons(h_2<CorePosition, ? extends List<Beacon2>> locationWithBeacons);
}
