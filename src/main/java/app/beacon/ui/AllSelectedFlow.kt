/*
 * Turns a stream of selected display-type sets into a stream of flags. For each set the upstream
 * emits, collecting this flow emits whether that set contains the given type. Each collect starts
 * its own upstream collection, and nothing is buffered.
 */
package app.beacon.ui

import app.beacon3.Beacon2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllSelectedFlow(
    private val upstream: Flow<Set<Beacon2.DisplayType>>,
    private val displayType: Beacon2.DisplayType?
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AllSelectedCollector(collector, displayType))
    }

    class AllSelectedCollector(
        private val downstream: FlowCollector<Boolean>,
        private val displayType: Beacon2.DisplayType?
    ) : FlowCollector<Set<Beacon2.DisplayType>> {

        override suspend fun emit(types: Set<Beacon2.DisplayType>) {
            downstream.emit(types.contains(displayType))
        }
    }
}
