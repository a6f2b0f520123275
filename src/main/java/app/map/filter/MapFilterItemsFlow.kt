/*
 * Wraps another flow of device items and passes on each emitted list as a new list without devices
 * whose type is SCALE, keeping their order; an empty or all-scale list goes on as an empty list.
 * Each collect collects the wrapped flow again.
 */
package app.map.filter

import app.beacon3.DeviceKind
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.beacon3.Device

class MapFilterItemsFlow(other: Flow<List<MapFilterItem.Device>>) :
    Flow<List<MapFilterItem.Device>> {
    private val other: Flow<List<MapFilterItem.Device>> = other

    override suspend fun collect(collector: FlowCollector<List<MapFilterItem.Device>>) =
        other.collect(MapFilterItemsCollector(collector))

    private class MapFilterItemsCollector(
        private val collector: FlowCollector<List<MapFilterItem.Device>>
    ) : FlowCollector<List<MapFilterItem.Device>> {
        override suspend fun emit(value: List<MapFilterItem.Device>) {
            collector.emit(
                value.filter { device ->
                    device.device.type != DeviceKind.ProfileType.SCALE
                }
            )
        }

    }
}
