package app.viewmodel2

import io.reactivex.Flowable
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

// Kotlin forms of the helpers in FlowExtensionsKt.

/** Each value arrives as a success outcome; an error ends the flow with one failure outcome. */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.asResultFlow(): Flow<Outcome<T>> = FlowExtensionsKt.asResultFlow(this) as Flow<Outcome<T>>

/** Values and a terminal error both come out as outcomes, buffered for slow subscribers. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Observable<T>.toPagingFlow(): Flowable<Outcome<T>> =
    FlowExtensionsKt.toPagingFlow(this) as Flowable<Outcome<T>>
