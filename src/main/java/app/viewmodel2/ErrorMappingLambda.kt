package app.viewmodel2

import app.viewmodel2.Outcome.OutcomeFailure
import kotlinx.coroutines.flow.FlowCollector

// Emits an error outcome for a failure caught in the flow
class ErrorMappingLambda : suspend (FlowCollector<Outcome<*>>, Throwable) -> Unit {
    constructor()

    /** Java callers pass the (unused) completion of the compiled lambda. */
    constructor(@Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?)

    /**
     * The failure is emitted as a value rather than rethrown.
     */
    override suspend fun invoke(collector: FlowCollector<Outcome<*>>, cause: Throwable) {
        collector.emit(OutcomeFailure<Any?>(cause))
    }
}
