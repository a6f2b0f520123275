/*
 * Turns each list from the fertilizer filter flow into selection rows, keeping only active
 * entries, tagging each row with the view model's type and using the trimmed label as its name.
 */
package app.resource.select

import app.beacon4.FertilizerFilterFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FertilizersFlow(
    private val source: FertilizerFilterFlow,
    private val viewModel: SelectResourceViewModel
) : Flow<List<ResourceListItem>> {
    override suspend fun collect(collector: FlowCollector<List<ResourceListItem>>) {
        source.collect { value ->
            collector.emit(
                value.filter {
                    it.active
                }.map {
                    ResourceListItem(
                        id = it.id,
                        name = it.label.trim().toString(),
                        type = viewModel.type,
                        item = it
                    )
                }
            )
        }
    }
}
