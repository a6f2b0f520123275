// The beacon store behind the supply repository, under the names the map screen reads it by.
package app.map

import app.data.dao.BeaconDao
import app.repository.BeaconSupplyRepository
import core.model.Beacon2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

/** The beacon store the supply repository reads its beacons from. */
val BeaconSupplyRepository.dao: BeaconDao
    get() = beaconDao

/** All stored beacons, re-emitted whenever the store changes. */
fun BeaconDao.observeResources(): Flow<List<Beacon2>> = observeAllBeacons().asFlow()
