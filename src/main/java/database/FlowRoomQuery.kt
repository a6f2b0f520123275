// The body of FlowHelpers.createFlowForTables: emits a Room query's result now and after each change of its tables.
package database

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation

/**
 * [completion] is the continuation slot of the block; callers pass null and it is not used.
 */
class FlowRoomQuery<T>(
    private val inTransaction: Boolean,
    private val db: RoomDatabase,
    private val tableNames: Array<String>?,
    private val loadData: Callable<T>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<T>) -> Unit {

    /** Runs [loadData] once at the start and again whenever Room invalidates one of the tables. */
    override suspend fun invoke(collector: FlowCollector<T>) {
        collector.emitAll(
            CoroutinesRoom.createFlow(db, inTransaction, tableNames ?: emptyArray(), loadData!!)
        )
    }
}
