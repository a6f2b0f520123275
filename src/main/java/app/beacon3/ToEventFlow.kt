// A flow whose values arrive wrapped as successful results.
package app.beacon3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits every value of [upstream] as a [Result.Success]; errors are left to the caller's catch. */
class ToEventFlow(private val upstream: Flow<Any?>) : Flow<Result<Any?>> {
    override suspend fun collect(collector: FlowCollector<Result<Any?>>) {
        upstream.collect { collector.emit(Result.Success(it)) }
    }
}
