/*
 * Re-emits each upstream harvest storage list with only the grass or legume crops kept, in their
 * original order. An empty list is still emitted, so downstream gets one list for each upstream
 * emission.
 */
package app.beacon4

import app.beacon3.HarvestStorageInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CropFilterFlow(
    private val upstream: Flow<List<HarvestStorageInfo>>
): Flow<List<HarvestStorageInfo>> {
    override suspend fun collect(
        collector: FlowCollector<List<HarvestStorageInfo>>
    ) = upstream.collect(
        object : FlowCollector<List<HarvestStorageInfo>>{
            override suspend fun emit(value: List<HarvestStorageInfo>) {
                val filtered = value.filter {
                    it.crop.type == HarvestStorageInfo.Crop.Type.GRASS
                            || it.crop.type == HarvestStorageInfo.Crop.Type.LEGUMES
                }
                collector.emit(filtered)
            }
        }
    )
}
