package app.usecase

import app.beacon3.Device
import core.model.Device as CoreDevice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Converts every emitted list of stored devices into domain devices.
class BeaconListFlow2(private val upstream: Flow<List<CoreDevice>>): Flow<List<Device>> {
    override suspend fun collect(collector: FlowCollector<List<Device>>) {
        // Every upstream list is mapped and emitted in order; an empty list yields an empty list.
        upstream.collect { devices ->
            collector.emit(devices.map { Device(it) })
        }
    }
}
