package app.beacon;

import core.model.Beacon2;

import java.util.List;

import wc.n_2;

/**
 * Exposes the Bluetooth state, the stream of scanned beacon lists, and stop.
 */
public interface BeaconScanner {
    CompanionObject Companion = CompanionObject.INSTANCE;

    final class CompanionObject {
        public static final CompanionObject INSTANCE = new CompanionObject();
    }

    id.h_2 getState();

    n_2<List<Beacon2>> getBeacons();

    void stop();
}
