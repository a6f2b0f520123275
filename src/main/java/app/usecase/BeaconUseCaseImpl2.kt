/*
 * Adapts a beacon repository, a field source and a supply repository to MqttBeaconRepository,
 * converting screen models (Beacon2) to core models (CoreBeacon2) on the way in and back with
 * toModel on the way out. Rx streams from the repositories become Flows through asFlow, and single
 * results are suspended on with await or awaitFirst. Several observed flows also pass through the
 * class's own buffered extension, which re-emits values through transformLatest.
 */
package app.usecase

import app.beacon3.Beacon2
import app.beacon3.Result
import app.beacon3.mapFlow
import app.beacon3.toModel
import app.repository.BeaconFieldSource
import app.repository.BeaconRepository
import app.repository.BeaconSupplyRepository
import app.util.adapted
import core.model.Beacon2 as CoreBeacon2
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst

class BeaconUseCaseImpl2 constructor(
    private val beaconRepository: BeaconRepository,
    private val imageRepository: BeaconFieldSource,
    private val resourceRepository: BeaconSupplyRepository,
): MqttBeaconRepository {
    /**
     * Requested once, at construction, so every observeRunning call returns this same object
     * rather than asking the repository again.
     */
    private val connected = beaconRepository.observeActive()
    override fun disconnect() = beaconRepository.disconnect()

    // The repository flow is requested before taking the lock.
    override fun getBeacon(uuid: String) = beaconRepository.observeBeacon(uuid).let { beaconFlow ->
        synchronized(this) {
            // Only the adapter wrapping runs under the instance lock.
            mapFlow({ it }, BeaconAdapter(beaconFlow).buffered())
        }
    }

    override fun setConnected(isConnected: Boolean) {
        beaconRepository.setConnected(isConnected)
    }

    override fun observeBeaconTimestamp() = beaconRepository.observeBeaconTimestamp().asFlow().adapted()
    /**
     * The toModel conversion runs on the Rx stream, before asFlow turns it into a Flow.
     */
    override fun observeConnection() = beaconRepository.observeConnection()
        .map { it.toModel() }
        .asFlow()
    /**
     * Suspends until the Rx result from getDetails arrives, then hands back the mapped screen
     * model; an error from that source is thrown here.
     */
    override suspend fun saveBeacon(device: Beacon2) = CoreBeacon2(device)
        .let { beaconRepository.getDetails(it) }
        .map { it.toModel() }
        .await()

    override fun observeEnabled() = beaconRepository.observeEnabled()
    override suspend fun deleteBeacon(uuid: String) =
        beaconRepository.deleteBeacon(uuid)
    override fun clearBeacons() = beaconRepository.clearAll()
    override fun observeBeacons() = beaconRepository.observeBeacons().asFlow().adapted().buffered()
    override fun observeLocations() = beaconRepository.observeLocations().asFlow().buffered()
    override fun observeSensors() = beaconRepository.observeSensors().buffered()
    override fun observeRunning() = connected
    override fun reconnect() = beaconRepository.reconnect()
    override fun observeStatus() = beaconRepository.observeStatus().asFlow().adapted().buffered()

    override fun publishBeacon(
        device: Beacon2?,
        type: Beacon2.DisplayType,
        describeContents: Boolean
    ) = beaconRepository.setCategory(
        device?.let { CoreBeacon2(it) },
        type.let {
            // As an expression over the enum this when must be exhaustive, so a new DisplayType
            // fails to compile until it gets a branch; for example PERSON becomes
            // CoreBeacon2.BeaconType.PERSON.
            when (it) {
                Beacon2.DisplayType.MACHINE -> CoreBeacon2.BeaconType.MACHINE
                Beacon2.DisplayType.PERSON -> CoreBeacon2.BeaconType.PERSON
                Beacon2.DisplayType.EQUIPMENT -> CoreBeacon2.BeaconType.EQUIPMENT
                Beacon2.DisplayType.LOCATION -> CoreBeacon2.BeaconType.LOCATION
            }
        },
        describeContents
    )

    // Loads seeds, fertilizers and events in parallel and waits for all of them.
    override suspend fun setRunning(
        active: Boolean
    ) = coroutineScope {
        // All three jobs run concurrently in this scope, and a failure in one cancels the others
        // and is rethrown. awaitFirst throws if a source completes empty, and collecting the
        // events flow suspends until that flow completes.
        awaitAll(
            async { resourceRepository.getSeeds(active).awaitFirst() },
            async { resourceRepository.getFertilizers(active).awaitFirst() },
            async { beaconRepository.getEvents().collect() }
        )
        // The loaded values are discarded, so callers only learn of completion or failure.
        Unit
    }

    /**
     * The id and converted device go to the field source, and the call suspends until its Rx
     * result arrives.
     */
    override suspend fun updateBeacon(
        id: String,
        device: Beacon2
    ) = CoreBeacon2(device)
        .let { imageRepository.fetchFieldsForBeacon(id, it) }
        .await()

    /** The automatically selected beacon types of the repository, matched to display types by name. */
    override fun beacons(): Flow<Set<Beacon2.DisplayType>> = beaconRepository.observeCategories()
        .map { types -> types.map { Beacon2.DisplayType.valueOf(it.name) }.toSet() }
        .asFlow()

    /** The selected beacons of the local store as screen models, each list a Result.Success. */
    override fun observeSelectedBeacons(): Flow<Result<List<Beacon2>>> = beaconRepository.observeSensors()
        .map<List<CoreBeacon2>, Result<List<Beacon2>>> { Result.Success(it.toModel()) }

    // Re-emits each value, cancelling the work for the previous one when a newer value arrives.
    fun <T> Flow<T>.buffered(): Flow<T> = transformLatest { value ->
        emit(value)
    }
}
