// Maps the successful values of a flow of results.
package app.beacon3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Each [Result.Success] value goes through [transform]; failures pass on unchanged. */
fun <T, R> mapFlow(transform: suspend (T) -> R, flow: Flow<Result<T>>): Flow<Result<R>> = flow.map { result ->
    @Suppress("UNCHECKED_CAST")
    when (result) {
        is Result.Success<T> -> Result.Success(transform(result.value))
        else -> result as Result<R>
    }
}
