/*
 * Turns each batch from a FertilizerFilterFlow into list items by wrapping the downstream
 * collector, so filtering and mapping run once per emission.
 */
package app.beacon.couple

import app.beacon3.Fertilizer
import app.beacon4.FertilizerFilterFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FertilizerItemsFlow(
    val upstream: FertilizerFilterFlow,
    val viewModel: CoupleBeaconSelectEntityViewModel
) : Flow<List<ListItem.EntityItem>> {
    override suspend fun collect(collector: FlowCollector<List<ListItem.EntityItem>>) {
        upstream.collect(collector = FertilizerItemsFlowCollector(downstream = collector))
    }

    inner class FertilizerItemsFlowCollector(
        val downstream: FlowCollector<List<ListItem.EntityItem>>
    ) : FlowCollector<List<Fertilizer>> {
        /**
         * Names are trimmed for display, e.g. " Compost " is shown as "Compost", while the
         * untrimmed Fertilizer object is kept as the entity.
         */
        override suspend fun emit(value: List<Fertilizer>) {
            // Only active, non-mineral fertilizers are offered
            val fertilizers = value.filter { fertilizer ->
                fertilizer.active && fertilizer.type != Fertilizer.FertilizerType.MINERAL
            }.map { fertilizer ->
                ListItem.EntityItem(
                    id = fertilizer.id,
                    text = fertilizer.name.trim(),
                    type = viewModel.type,
                    entity = fertilizer
                )
            }

            // A batch in which nothing passes the filter still sends an empty list downstream.
            downstream.emit(fertilizers)
        }
    }
}
