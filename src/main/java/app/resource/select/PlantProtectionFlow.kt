// The plant protection rows of the resource list, built from the approved plant protection products.
package app.resource.select

import app.beacon3.PlantProtection
import app.beacon4.PlantProtectionFilterFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each upstream list becomes one list of rows, in the same order; the product is kept as the
 * row's value, so the list's search can match it by its category name.
 */
class PlantProtectionFlow(
    private val source: PlantProtectionFilterFlow,
    private val viewModel: SelectResourceViewModel
) : Flow<List<ResourceListItem>> {
    override suspend fun collect(collector: FlowCollector<List<ResourceListItem>>) {
        source.collect { value: List<PlantProtection> ->
            collector.emit(
                value.map {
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
