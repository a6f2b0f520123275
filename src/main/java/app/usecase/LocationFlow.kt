/*
 * Adapts a flow of nullable CoreField values into a flow of nullable Field values. Each non-null
 * value is copied field by field, latitude through provider in the same order, into a new Field,
 * and a null goes on as null. Collecting this flow collects the wrapped one again.
 */
package app.usecase

import app.beacon3.Field
import core.model.CoreField
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationFlow(
    private val other: Flow<CoreField?>
) : Flow<Field?> {
    override suspend fun collect(collector: FlowCollector<Field?>) =
        other.collect(LocationFlowCollector(collector))

    private class LocationFlowCollector(
        private val collector: FlowCollector<Field?>
    ) : FlowCollector<CoreField?> {
        override suspend fun emit(value: CoreField?) {
            collector.emit(
                value?.let {
                    Field(
                        it.latitude,
                        it.longitude,
                        it.accuracy,
                        it.altitude,
                        it.speed,
                        it.bearing,
                        it.time,
                        it.provider
                    )
                }
            )
        }
    }
}
