// The values of the Success results of a flow, for the list rows that ResourceListViewModel builds.
@file:JvmName("ResultSuccessValues")

package app.beacon.ui

import app.beacon3.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/** Emits the value of each [Result.Success]; a [Result.Failure] emits nothing, so the last value stays shown. */
fun <V> Flow<Result<V>>.successValues(): Flow<V> =
    filterIsInstance<Result.Success<V>>().map { it.value }
