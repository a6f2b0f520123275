// The lists the coupling wizard offers: persons, machines, crop storages, fertilizers, and the beacons coupled to them.
package app.beacon.couple

import app.beacon3.Beacon2
import app.beacon3.Fertilizer
import app.beacon3.HarvestStorageInfo
import app.beacon3.Machine
import app.beacon3.Person
import kotlinx.coroutines.flow.Flow

/**
 * Read by [CoupleBeaconSelectEntityViewModel]; each flow emits the whole current list again
 * whenever it changes.
 */
interface CoupleEntitySource {
    fun persons(): Flow<List<Person>>

    fun machines(): Flow<List<Machine>>

    fun harvestStorages(): Flow<List<HarvestStorageInfo>>

    fun fertilizers(): Flow<List<Fertilizer>>

    /** The farm's beacons; one whose referenceId is an entity's id is coupled to it. */
    fun beacons(): Flow<List<Beacon2>>
}
