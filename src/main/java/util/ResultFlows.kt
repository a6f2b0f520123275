// Top-level forms of the outcome helpers of app.viewmodel2, under the names the information screen imports.
package util

import app.viewmodel2.FlowExtensionsKt
import app.viewmodel2.Outcome
import io.reactivex.Flowable
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

/** Each value arrives as a success outcome; an error ends the flow with one failure outcome. */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.asResultFlow(): Flow<Outcome<T>> = FlowExtensionsKt.asResultFlow(this) as Flow<Outcome<T>>

/** Values and a terminal error of [observable] both come out as outcomes, buffered for slow subscribers. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> toPagingFlow(observable: Observable<T>): Flowable<Outcome<T>> =
    FlowExtensionsKt.toPagingFlow(observable) as Flowable<Outcome<T>>
