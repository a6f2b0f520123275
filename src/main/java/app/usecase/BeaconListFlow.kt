/*
 * Turns each Beacon2 from the upstream flow into a list through beaconToList and re-emits it, one
 * list per upstream value, in upstream order.
 */
package app.usecase

import core.model.Beacon2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import listutil.beaconToList

public class BeaconListFlow(
    private val upstream: Flow<Beacon2>,
) : Flow<List<Beacon2>> {
    override suspend fun collect(collector: FlowCollector<List<Beacon2>>) {
        // Nothing runs until collect is called, and each call collects upstream again.
        upstream.collect(BeaconListCollector(collector))
    }

    private class BeaconListCollector(
        private val collector: FlowCollector<List<Beacon2>>,
    ) : FlowCollector<Beacon2> {
        override suspend fun emit(value: Beacon2) {
            collector.emit(beaconToList(value))
        }
    }
}
