/*
 * Wraps an upstream flow of API beacon lists so that each list is converted to core beacons and
 * stored through the repository's beaconDao with a fresh timestamp before it is passed downstream.
 * Collection is cold, so each collect call collects upstream with a new collector.
 */
package app.repository

import de.mimetro.activecore.data.api.model.toCore
import de.mimetro.api.beacon.model.ApiBeacon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import core.model.Beacon2

class ServerBeaconsFlow(
    private val upstream: Flow<List<ApiBeacon>>,
    private val devicesRepo: BeaconRepositoryImpl,
) : Flow<List<Beacon2>> {
    private class ServerBeaconsCollector(
        private val downstream: FlowCollector<List<Beacon2>>,
        private val repo: BeaconRepositoryImpl
    ) : FlowCollector<List<ApiBeacon>> {
        override suspend fun emit(value: List<ApiBeacon>) {
            val result: List<Beacon2> = value.map { it.toCore() }
            repo.beaconDao.insertAll(result)

            // remove all beacon IDs that have been deleted from server
            val currentTimestamp = repo.timestampProvider.now()
            repo.beaconDao.saveTimestamp(currentTimestamp)
            for (type in Beacon2.BeaconType.values()) {
                val cachedBeaconIdsByType: Set<String> = repo.beaconDao.getBeaconIds(type)
                // Example: cached {a,b,c} with list ids [a,c] gives {a,c}, which differs and is
                // saved; ids in the list but not cached are never added.
                val beaconIdsByType = cachedBeaconIdsByType.filter { id ->
                    result.map { it.id }
                        .contains(id)
                }.toSet()
                if (cachedBeaconIdsByType != beaconIdsByType) {
                    repo.beaconDao.setBeaconIds(type, beaconIdsByType.toSet())
                }
            }
            // A DAO exception stops the flow before this emit.
            downstream.emit(result)
        }
    }
    override suspend fun collect(collector: FlowCollector<List<Beacon2>>) = upstream.collect(ServerBeaconsCollector(collector, devicesRepo))
}
