// The onStart action of ResourceListViewModel's selection flow: first forwards the preselected beacons.
package app.beacon.ui

import app.beacon3.Beacon2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Before the selection flow delivers its own values, emits every list of the view model's
 * firstSelectedBeacons flow (which also seeds the selection) and returns when that flow completes.
 * [continuation] is the slot Java callers fill with null; it is not used.
 */
class SelectedBeaconsTransform(
    private val viewModel: ResourceListViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (FlowCollector<List<Beacon2>?>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<List<Beacon2>?>) {
        collector.emitAll(viewModel.firstSelectedBeacons.value as Flow<List<Beacon2>>)
    }
}
