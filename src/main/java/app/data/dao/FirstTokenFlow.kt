/*
 * Reduces each emitted list of token rows to its first element, or null when the list is empty, so
 * downstream sees at most one row.
 */
package app.data.dao

import app.db.entity.DbTokens
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstTokenFlow(

    private val upstream: Flow<List<DbTokens>>

) : Flow<DbTokens?> {

    override suspend fun collect(collector: FlowCollector<DbTokens?>) {

        upstream.collect(object : FlowCollector<List<DbTokens>> {

            override suspend fun emit(value: List<DbTokens>) {

                collector.emit(value.firstOrNull())
            }
        })
    }
}
