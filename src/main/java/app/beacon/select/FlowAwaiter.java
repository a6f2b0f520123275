// Suspends a Java coroutine body until an Rx Completable completes.
package app.beacon.select;

import io.reactivex.CompletableSource;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Java callers' entry to kotlinx-coroutines' Completable await: returns the suspension marker
 * while waiting, and rethrows the source's error.
 */
public final class FlowAwaiter {
    private FlowAwaiter() {
    }

    public static Object await(CompletableSource source, Continuation<? super Unit> continuation) {
        return kotlinx.coroutines.rx2.RxAwaitKt.await(source, continuation);
    }
}
