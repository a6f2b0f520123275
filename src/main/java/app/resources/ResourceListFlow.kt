// The stored beacons with their resolved resources (seeds, fertilizers, plant protectants), as the map lists them.
package app.resources

import app.beacon3.Beacon2
import app.beacon3.toModel
import app.repository.BeaconSupplyRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import core.model.Beacon2 as CoreBeacon2

/**
 * For each list of stored beacons, emits the beacons with their supply assignments resolved by
 * [repository]. A registered beacon (one with a poiId) follows its entry in the repository; an
 * unregistered one is shown as stored; each keeps the upstream's selection state. A new upstream
 * list replaces the previous one.
 */
class ResourceListFlow(
    private val upstream: Flow<List<CoreBeacon2>>,
    private val repository: BeaconSupplyRepository,
) : Flow<List<Beacon2>> {

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<List<Beacon2>>) {
        upstream.flatMapLatest { beacons ->
            if (beacons.isEmpty()) {
                flowOf(emptyList())
            } else {
                combine(beacons.map { observeBeacon(it) }) { it.toList() }
            }
        }.collect(collector)
    }

    private fun observeBeacon(beacon: CoreBeacon2): Flow<Beacon2> {
        val poiId = beacon.poiId ?: return flowOf(beacon.toModel())
        // The store's copy has no selection; the upstream's is kept.
        return repository.observeBeacon(poiId).asFlow()
            .map { (it as Beacon2).copy(selectionState = Beacon2.SelectionState.valueOf(beacon.selectionState.name)) }
    }
}
