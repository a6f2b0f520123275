// A flow of results whose successful values go through a suspending transform.
package app.beacon3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Each [Result.Success] value of [upstream] goes through [transform]; failures pass on unchanged. */
class MapSuccessFlow(
    private val transform: suspend (Any?) -> Any?,
    private val upstream: Flow<Result<Any?>>
) : Flow<Result<Any?>> {
    override suspend fun collect(collector: FlowCollector<Result<Any?>>) {
        mapFlow(transform, upstream).collect(collector)
    }
}
