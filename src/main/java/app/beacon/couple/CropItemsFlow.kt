/*
 * Adapts a MappedCropFlow into a flow of list items. Each collection wraps the downstream
 * collector in an inner collector that converts every emitted batch of HarvestStorageInfo.
 */
package app.beacon.couple

import app.beacon3.HarvestStorageInfo
import app.beacon4.MappedCropFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CropItemsFlow(
    val upstream: MappedCropFlow,
    val viewModel: CoupleBeaconSelectEntityViewModel
) : Flow<List<ListItem.EntityItem>> {
    override suspend fun collect(collector: FlowCollector<List<ListItem.EntityItem>>) {
        upstream.collect(collector = CropItemsFlowCollector(downstream = collector))
    }

    inner class CropItemsFlowCollector(
        val downstream: FlowCollector<List<ListItem.EntityItem>>
    ) : FlowCollector<List<HarvestStorageInfo>> {
        override suspend fun emit(value: List<HarvestStorageInfo>) {
            // Inactive entries are dropped. The item type is read from the view model for each
            // item on every emit, so a change to it appears in the next batch.
            val activeCrops = value.filter { it.active }.map { info ->
                ListItem.EntityItem(
                    id = info.id,
                    text = info.name,
                    type = viewModel.type,
                    entity = info
                )
            }

            downstream.emit(activeCrops)
        }
    }
}
