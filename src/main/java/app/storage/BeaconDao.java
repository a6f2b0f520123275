/*
 * Declares beacon storage: insert, update, whole-table replacement, a stream of all beacons, and a
 * flow for one id.
 */
package app.storage;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;

import app.db.entity.DbBeacon;

public interface BeaconDao {

    void insert(DbBeacon beacon);

    int update(DbBeacon beacon);

    io.reactivex.Flowable getAllBeacons();

    void replaceAll(ArrayList<DbBeacon> beacons);

    Flow getBeaconById(String beaconPoiId);
}
