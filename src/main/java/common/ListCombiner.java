package common;

import io.reactivex.functions.BiFunction;

/**
 * Combines whether the beacon scanner is on with whether beacons are in automatic use: true when
 * beacons should be scanned but the scanner (Bluetooth) is off.
 */
public final class ListCombiner implements BiFunction<Boolean, Boolean, Boolean> {
    @Override
    public Boolean apply(Boolean scannerEnabled, Boolean beaconsActive) {
        return beaconsActive && !scannerEnabled;
    }
}
