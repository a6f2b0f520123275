// Kotlin extension forms of the Result wrappers for flows and observables.
@file:JvmName("ResultFlows")

package app.beacon3

import io.reactivex.Flowable
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/** Wraps each value in [Result.Success]; an upstream error ends the flow with one [Result.Failure]. */
fun <V> Flow<V>.toResult(): Flow<Result<V>> =
    map<V, Result<V>> { Result.Success(it) }.catch { emit(Result.Failure(it)) }

/** Same as [FlowUtilsKt.toResultFlow]: Success per value, Failure for the error, latest on backpressure. */
fun <V : Any> Observable<V>.toResultFlow(): Flowable<Result<V>> = FlowUtilsKt.toResultFlow(this)
