// The subscribe action of FlowHelpers.toPublisher: collects a flow into an Rx Observable's emitter.
package rxbridge

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Each subscriber starts its own collection, unconfined within [context]; disposing the
 * subscription cancels it.
 */
class FlowEmitterSource<T>(
    private val context: CoroutineContext,
    private val flow: Flow<T>,
) : ObservableOnSubscribe<T> {

    /** Values go to onNext in order; the end of the flow completes, a failure errors the emitter. */
    @OptIn(DelicateCoroutinesApi::class)
    override fun subscribe(emitter: ObservableEmitter<T>) {
        val job = GlobalScope.launch(Dispatchers.Unconfined + context, CoroutineStart.ATOMIC) {
            try {
                flow.collect { value -> emitter.onNext(value!!) }
                emitter.onComplete()
            } catch (e: Throwable) {
                // After disposal the error has nowhere to go and is dropped.
                emitter.tryOnError(e)
            }
        }
        emitter.setCancellable { job.cancel() }
    }
}
