/*
 * Forwards every list from the view model's firstSelectedBeacons into the given collector,
 * suspending until that flow ends.
 */
package app.beacon.ui

import app.beacon3.Beacon2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SelectableBeaconsCollector(private val viewModel: ResourceListViewModel) {
    suspend fun collect(flowCollector: FlowCollector<List<Beacon2>>) {
        flowCollector.emitAll(viewModel.firstSelectedBeacons)
    }
}
