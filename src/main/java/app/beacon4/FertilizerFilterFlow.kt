/*
 * Re-emits each upstream fertilizer list with every base-type entry removed, keeping order. It
 * emits even when nothing remains, and does nothing until a downstream collector subscribes.
 */
package app.beacon4

import app.beacon3.Fertilizer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FertilizerFilterFlow(private val upstream: Flow<List<Fertilizer>>): Flow<List<Fertilizer>> {
    override suspend fun collect(
        collector: FlowCollector<List<Fertilizer>>,
    ) = upstream.collect(
        object: FlowCollector<List<Fertilizer>> {
            override suspend fun emit(value: List<Fertilizer>) {
                collector.emit(value.filter { it.type != Fertilizer.FertilizerType.BASE })
            }
        }
    )
}
