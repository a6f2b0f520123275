/*
 * Adapts a stream of database beacon rows into Beacon2 values, emitting one Beacon2 per upstream
 * item, in order, each time it is collected.
 */
package app.data.dao

import app.db.entity.DbBeacon
import core.model.Beacon2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BeaconReadFlow(

    private val upstream: Flow<DbBeacon>

) : Flow<Beacon2> {

    override suspend fun collect(collector: FlowCollector<Beacon2>) {

        upstream.collect(object : FlowCollector<DbBeacon> {

            override suspend fun emit(value: DbBeacon) {

                collector.emit(Beacon2(value))
            }
        })
    }
}
