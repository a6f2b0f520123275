// The producer of FlowHelpers.channelFlow: forwards an Rx Observable into a callback flow's channel.
package rxflow

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation

/**
 * [completion] is the continuation slot of the block; callers pass null and it is not used.
 */
class ObservableProducerBlock<T>(
    private val observable: Observable<T>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ProducerScope<T>) -> Unit {

    /**
     * Values are sent in order and wait while the channel is full. Completion closes the channel,
     * an error closes it with that error, and cancelling the flow disposes the subscription.
     */
    override suspend fun invoke(scope: ProducerScope<T>) {
        val subscription = AtomicReference<Disposable>()
        observable.subscribe(object : Observer<T> {
            override fun onSubscribe(d: Disposable) {
                // A flow cancelled before the subscription arrived disposes it right away.
                if (!subscription.compareAndSet(null, d)) d.dispose()
            }

            override fun onNext(t: T & Any) {
                scope.trySendBlocking(t)
            }

            override fun onError(e: Throwable) {
                scope.close(e)
            }

            override fun onComplete() {
                scope.close()
            }
        })
        scope.awaitClose { subscription.getAndSet(Disposables.disposed())?.dispose() }
    }
}
