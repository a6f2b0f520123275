/*
 * Turns any upstream flow into a flow of outcomes, passing on each upstream value in order, as a
 * success, once it is collected.
 */
package app.viewmodel2

import app.viewmodel2.Outcome.OutcomeSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(private val upstream: Flow<*>) : Flow<Outcome<*>> {

    override suspend fun collect(collector: FlowCollector<Outcome<*>>) {
        upstream.collect { value ->
            // Wrap each value in a success outcome
            collector.emit(OutcomeSuccess(value))
        }
    }
}
