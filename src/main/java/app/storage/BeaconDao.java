package app.storage;

import java.util.ArrayList;

import kotlinx.coroutines.flow.g0_2;

import app.db.entity.DbBeacon;

/**
 * Access to stored DbBeacon rows, with updates matched by beaconPoiId.
 */
public interface BeaconDao {

    void insert(DbBeacon beacon);

    int update(DbBeacon beacon);

    gd.k_2 getAllBeacons();

    void replaceAll(ArrayList<DbBeacon> beacons);

    g0_2 getBeaconById(String beaconPoiId);
}
