/*
 * Converts each nullable FollowModeValue from the upstream flow into a TrackingMode through
 * CoroutineHelpers.toFollowMode, emitting one result per input in upstream order.
 */
package app.usecase

import app.beacon3.TrackingMode
import app.list.item.CoroutineHelpers
import core.model.FollowModeValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class TrackingModeFlow(
    private val upstream: Flow<FollowModeValue?>,
) : Flow<TrackingMode> {
    override suspend fun collect(collector: FlowCollector<TrackingMode>) {
        upstream.collect(TrackingModeCollector(collector))
    }

    private class TrackingModeCollector(
        private val collector: FlowCollector<TrackingMode>,
    ) : FlowCollector<FollowModeValue?> {
        override suspend fun emit(value: FollowModeValue?) {
            // A null value throws NullPointerException, which propagates out of collect and ends
            // the stream.
            collector.emit(CoroutineHelpers.toFollowMode(value!!))
        }
    }
}
