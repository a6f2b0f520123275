// Catch action that ends a flow of results with the error as a failed result.
package app.beacon3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the caught error once as a [Result.Failure]; the flow then completes. The collector comes
 * first, as the catch operator passes its receiver.
 */
class ToEventErrorHandler(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        collector.emit(Result.Failure<Any?>(error))
    }
}
