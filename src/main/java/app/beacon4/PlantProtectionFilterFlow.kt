/*
 * Re-emits each upstream plant protection list with only approved entries kept, one output list
 * per input list.
 */
package app.beacon4

import app.beacon3.PlantProtection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlantProtectionFilterFlow(private val upstream: Flow<List<PlantProtection>>)
    :Flow<List<PlantProtection>> {

    override suspend fun collect(
        collector: FlowCollector<List<PlantProtection>>,
    ) = upstream.collect(
        object: FlowCollector<List<PlantProtection>> {
            override suspend fun emit(value: List<PlantProtection>) {
                // Comparing with true means a null approved flag, where the type allows one, is
                // treated as not approved.
                collector.emit(value.filter { it.approved == true })
            }
        }
    )
}
