// The Result wrapper of flows under the name the map's started-state collector calls it by.
package app.map

import app.beacon3.Result
import app.beacon3.toResult
import kotlinx.coroutines.flow.Flow

/** Same as toResult: each value as Result.Success; an upstream error ends it with one Failure. */
fun <T> Flow<T>.mapFlow(): Flow<Result<T>> = toResult()
