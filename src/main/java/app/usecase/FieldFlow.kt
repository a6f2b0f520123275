// The field the device is in, as the map's domain Field.
package app.usecase

import app.beacon3.Field
import core.model.CoreField
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every stored field (null while outside all fields) to a domain field, in order.
class FieldFlow(private val upstream: Flow<CoreField?>) : Flow<Field?> {
    override suspend fun collect(collector: FlowCollector<Field?>) {
        upstream.collect { field ->
            collector.emit(field?.let {
                Field(it.id, it.name, it.geometry, it.farmableAreaInHa, it.number, it.cropName, it.cropAbbreviation, it.cropHexColor)
            })
        }
    }
}
