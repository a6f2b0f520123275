/*
 * Wraps each nullable DeviceSnapshot from upstream in a new DeviceKind and passes it downstream;
 * the class is open.
 */
package app.usecase

import app.beacon3.DeviceKind
import core.model.DeviceSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

open class UserMapFlow(
    private val upstream: Flow<DeviceSnapshot?>,
) : Flow<DeviceKind?> {
    override suspend fun collect(collector: FlowCollector<DeviceKind?>) {
        upstream.collect(UserMapCollector(collector))
    }

    private class UserMapCollector(
        private val collector: FlowCollector<DeviceKind?>,
    ) : FlowCollector<DeviceSnapshot?> {
        override suspend fun emit(value: DeviceSnapshot?) {
            // Downstream accepts DeviceKind?, yet a null snapshot is never forwarded, because the
            // !! throws first.
            collector.emit(DeviceKind(value!!))
        }
    }
}
