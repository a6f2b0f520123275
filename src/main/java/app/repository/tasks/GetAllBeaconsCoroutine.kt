// Body of the flow BeaconRepositoryImpl.getEvents builds: one request for all server beacons.
package app.repository.tasks

import app.beacon.api.BeaconApi
import de.mimetro.api.beacon.model.ApiBeacon
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/**
 * Emits the beacons the beacon API's GetAllBeaconsCoroutine loads, once per collection.
 * BeaconRepositoryImpl hands it to flow { } as the block, the collector being its receiver, and
 * passes a null [completion].
 */
class GetAllBeaconsCoroutine(
    val api: BeaconApi,
    val completion: Continuation<*>?,
) : suspend (FlowCollector<List<@JvmSuppressWildcards ApiBeacon>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<ApiBeacon>>) {
        collector.emitAll(app.beacon.api.GetAllBeaconsCoroutine(api)())
    }
}
