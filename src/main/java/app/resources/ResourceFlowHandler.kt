// Error handler of the map's resource list: logs the failure and ends the list without a value.
package app.resources

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Used with `catch` on a [ResourceListFlow]: the error is only logged, nothing is emitted, so the
 * list keeps its last value.
 */
class ResourceFlowHandler<T> {
    suspend operator fun invoke(collector: FlowCollector<T>, error: Throwable) {
        Timber.Forest.e(error)
    }
}

/**
 * The catch block the map screen passes to its resource list. The continuation is not used.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun <T> ResourceFlowHandler(
    continuation: kotlin.coroutines.Continuation<*>?,
): suspend FlowCollector<T>.(Throwable) -> Unit = { error ->
    ResourceFlowHandler<T>().invoke(this, error)
}
