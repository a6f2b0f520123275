/*
 * Contract for loading the fields that belong to one beacon, returned as a Completable.
 */
package app.repository;

import core.model.Beacon;

public interface BeaconFieldSource {
    io.reactivex.Completable fetchFieldsForBeacon(String beaconId, Beacon beacon);
}
