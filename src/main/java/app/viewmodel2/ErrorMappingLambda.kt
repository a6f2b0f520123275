package app.viewmodel2

import app.viewmodel2.Outcome.OutcomeError
import kotlinx.coroutines.flow.FlowCollector

// Emits an error outcome for a failure caught in the flow
class ErrorMappingLambda : suspend (FlowCollector<Outcome<*>>, Throwable) -> Unit {
    /**
     * The failure is emitted as a value rather than rethrown.
     */
    override suspend fun invoke(collector: FlowCollector<Outcome<*>>, cause: Throwable) {
        collector.emit(OutcomeError(cause))
    }
}
