// The coupling wizard's lists from the app's repositories: persons and machines of the account, crop storages and fertilizers of the supplies, and the beacons.
package app.beacon.couple

import app.beacon3.Beacon2
import app.beacon3.Fertilizer
import app.beacon3.HarvestStorageInfo
import app.beacon3.Machine
import app.beacon3.Person
import app.beacon3.Result
import app.repository.BeaconSupplyRepository
import app.repository.SyncRepository
import app.usecase.MqttBeaconRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

/**
 * Supplies are read from the repositories' caches (no forced reload). A failed beacon status
 * counts as no coupled beacons, so the entity list still shows.
 */
class CoupleEntitySourceImpl(
    private val syncRepository: SyncRepository,
    private val supplyRepository: BeaconSupplyRepository,
    private val beaconRepository: MqttBeaconRepository,
) : CoupleEntitySource {

    override fun persons(): Flow<List<Person>> =
        syncRepository.persons().asFlow().map { persons -> persons.map { Person(it) } }

    override fun machines(): Flow<List<Machine>> = syncRepository.observeGroups().asFlow()

    override fun harvestStorages(): Flow<List<HarvestStorageInfo>> = supplyRepository.getSeeds(false).asFlow()

    override fun fertilizers(): Flow<List<Fertilizer>> = supplyRepository.getFertilizers(false).asFlow()

    @Suppress("UNCHECKED_CAST")
    override fun beacons(): Flow<List<Beacon2>> =
        (beaconRepository.observeStatus() as Flow<Any?>).map { status ->
            if (status is Result.Success<*>) status.value as List<Beacon2> else emptyList()
        }
}
