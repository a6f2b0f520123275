/*
 * Turns a flow of fertilizer lists into a flow of single entries by emitting the water entry found
 * in each list. A list without it makes check throw an IllegalStateException, whose message is
 * NoWaterException's string, and this ends collection.
 */
package app.beacon4

import app.beacon3.Fertilizer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WaterSourceFlow(private val upstream: Flow<List<Fertilizer>>): Flow<Fertilizer> {
    override suspend fun collect(
        collector: FlowCollector<Fertilizer>
    ) = upstream.collect(
        object : FlowCollector<List<Fertilizer>> {
            override suspend fun emit(value: List<Fertilizer>) {
                // The water entry is identified by a fixed id
                val water = value.find {
                    it.id == "ab988c08-58be-5db5-cbb4-42f8b38b20d0"
                }
                check(water != null) { WaterSupplyController.NoWaterException().toString() }
                collector.emit(water)
            }
        }
    )
}
