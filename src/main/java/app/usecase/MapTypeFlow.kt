/*
 * Maps a stream of nullable MapTypeSource values onto the matching MapType, one output per input,
 * through a private collector that translates each value before passing it downstream.
 */
package app.usecase

import app.beacon3.MapType
import core.model.MapTypeSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MapTypeFlow(
    private val upstream: Flow<MapTypeSource?>,
) : Flow<MapType> {
    override suspend fun collect(collector: FlowCollector<MapType>) {
        upstream.collect(MapTypeCollector(collector))
    }

    private class MapTypeCollector(
        private val collector: FlowCollector<MapType>,
    ) : FlowCollector<MapTypeSource?> {
        override suspend fun emit(value: MapTypeSource?) {
            // A null value throws NullPointerException out of collect; no else branch is needed
            // because these three cases cover every MapTypeSource.
            val mapped = when (value!!) {
                MapTypeSource.STANDARD -> MapType.STANDARD
                MapTypeSource.SATELLITE -> MapType.SATELLITE
                MapTypeSource.HYBRID -> MapType.HYBRID
            }
            collector.emit(mapped)
        }
    }
}
