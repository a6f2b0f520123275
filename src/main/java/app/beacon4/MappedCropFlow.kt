/*
 * Takes the grass and legume lists from CropFilterFlow and re-emits each one ordered by
 * CropMapper.
 */
package app.beacon4

import app.beacon3.HarvestStorageInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedCropFlow(
    private val upstream: CropFilterFlow
): Flow<List<HarvestStorageInfo>> {
    override suspend fun collect(
        collector: FlowCollector<List<HarvestStorageInfo>>
    ) = upstream.collect(
        object: FlowCollector<List<HarvestStorageInfo>> {
            override suspend fun emit(value: List<HarvestStorageInfo>) {
                // sortedWith returns a new stable-sorted list, so entries that CropMapper ranks
                // equal keep their filtered order.
                val mapped = value.sortedWith(CropMapper())
                collector.emit(mapped)
            }
        }
    )
}
