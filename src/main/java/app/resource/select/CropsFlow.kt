/*
 * Turns each emitted list of harvest storage entries into selection rows, keeping only active
 * entries and tagging each row with the view model's type.
 */
package app.resource.select

import app.beacon3.HarvestStorageInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CropsFlow(
    private val source: Flow<List<HarvestStorageInfo>>,
    private val viewModel: SelectResourceViewModel
) : Flow<List<ResourceListItem>> {
    override suspend fun collect(collector: FlowCollector<List<ResourceListItem>>) {
        // There is one emission for each upstream list, so a list whose entries are all inactive
        // emits an empty list.
        source.collect { value ->
            collector.emit(
                value.filter {
                    it.active
                }.map {
                    ResourceListItem(
                        id = it.id,
                        name = it.name,
                        type = viewModel.type,
                        item = it
                    )
                }
            )
        }
    }
}
