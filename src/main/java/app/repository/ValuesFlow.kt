/*
 * Turns each map of beacons from upstream into a list of its values in the map's iteration order
 * and emits that list downstream; keys are dropped, and an empty map gives an empty list.
 */
package app.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import core.model.Beacon2

class ValuesFlow(private val upstream: Flow<Map<String, Beacon2>>) : Flow<List<Beacon2>> {
    private class ValuesCollector<T> (private val downstream: FlowCollector<List<Beacon2>>) : FlowCollector<Map<String, Beacon2>> {
        override suspend fun emit(value: Map<String, Beacon2>) {
            downstream.emit(value.values.toMutableList())
        }
    }
    override suspend fun collect(collector: FlowCollector<List<Beacon2>>) = upstream.collect(ValuesCollector<Any>(collector))
}
