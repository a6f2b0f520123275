/*
 * Unwraps a stream of beacon-list results into plain lists. Each upstream item reaches the
 * collector as its list when it is a success, and as an empty list otherwise, so a failed result
 * clears the list instead of ending the flow.
 */
package app.beacon.ui

import app.beacon3.Beacon2
import app.beacon3.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstSelectedBeaconsFlow(
    private val upstream: Flow<Result<List<Beacon2>>>
) : Flow<List<Beacon2>> {

    override suspend fun collect(collector: FlowCollector<List<Beacon2>>) {
        upstream.collect(FirstSelectedBeaconsCollector(collector))
    }

    class FirstSelectedBeaconsCollector(
        private val downstream: FlowCollector<List<Beacon2>>
    ) : FlowCollector<Result<List<Beacon2>>> {

        /**
         * A success whose value is null also yields an empty list, because only a null reaches the
         * elvis branch.
         */
        override suspend fun emit(value: Result<List<Beacon2>>) {
            (value as? Result.Success)?.value
                ?.let { downstream.emit(it) }
                ?: downstream.emit(emptyList())
        }
    }
}
