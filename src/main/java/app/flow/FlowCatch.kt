@file:JvmName("FlowCatch")

package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Java code cannot call FlowKt.catch, whose name is a Java keyword; this forwards to it.
 */
@Suppress("UNCHECKED_CAST")
fun catchFlow(flow: Flow<*>, action: Function3<*, *, *, *>): Flow<Any?> =
    (flow as Flow<Any?>).catch(action as suspend FlowCollector<Any?>.(Throwable) -> Unit)
