/*
 * Adapts a flow of nullable messages into a flow of options, converting each value with toOption
 * as it is collected, one emission per upstream value.
 */
package app.usecase

import app.option.Option
import app.util.toOption
import core.model.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Wraps every emitted message into an option.
class MessageFlow(private val upstream: Flow<Message?>): Flow<Option<Message>> {
    override suspend fun collect(collector: FlowCollector<Option<Message>>) {
        upstream.collect { message ->
            collector.emit(message.toOption())
        }
    }
}
