/*
 * Lets a flow emit an error downstream as a Failure instead of throwing it.
 */
package app.beacon4

import app.beacon3.Result
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<Result<T>>.supplyBeaconErrorHandler(error: Throwable) {
    emit(
        Result.Failure(error)
    )
}
