// The beacon store's operations and the beacon's server id under the names ServerBeaconsFlow uses.
package app.repository

import app.data.dao.BeaconDao
import core.model.Beacon2

/** Replaces the stored beacons with [beacons]. */
fun BeaconDao.insertAll(beacons: List<Beacon2>) = insertBeacons(ArrayList(beacons))

/** Records [timestamp] as the time of the last update from the server. */
fun BeaconDao.saveTimestamp(timestamp: Long) = setLastUpdateDate(timestamp)

/** The poi ids selected for [type]. */
fun BeaconDao.getBeaconIds(type: Beacon2.BeaconType): Set<String> = getSelectionPoiIds(type)

/** Stores [beaconIds] as the poi ids selected for [type]. */
fun BeaconDao.setBeaconIds(type: Beacon2.BeaconType, beaconIds: Set<String>) = saveSelectionPoiIds(type, beaconIds)

/** The id of the beacon on the server (its poiId), which the stored selections hold. */
val Beacon2.id: String?
    get() = poiId
