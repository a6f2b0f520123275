/*
 * Two adapters that turn streams into result streams. One takes a coroutine Flow whose items are
 * mapped and whose errors go to a lambda. The other takes an RxJava Observable whose items become
 * OutcomeSuccess values and whose error becomes an OutcomeFailure, and it exposes the result as a
 * Flowable.
 */
package app.viewmodel2;

import io.reactivex.internal.operators.observable.ObservableOnErrorReturn;
import io.reactivex.internal.operators.observable.ObservableMap;

import kotlinx.coroutines.flow.Flow;

import app.main.viewmodel.MappingFunction;

public final class FlowExtensionsKt {
    public static final Flow asResultFlow(Flow flow) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flow, "<this>");
        return app.flow.FlowCatch.catchFlow(new MappedFlow(flow), new ErrorMappingLambda(null));
    }

    // Wraps emitted values as successes and turns an error into a failure value.
    public static final io.reactivex.Flowable toPagingFlow(io.reactivex.Observable observable) {
        WrapSuccess wrapSuccess = WrapSuccess.INSTANCE;
        MappingFunction successMapper = new MappingFunction(wrapSuccess, 1);
        // ObservableMap applies successMapper to each item in turn; for example, 5 becomes
        // OutcomeSuccess(5).
        ObservableMap mapped = new ObservableMap<>(observable, successMapper);
        WrapFailure wrapFailure = WrapFailure.INSTANCE;
        // onErrorReturn swaps an error for one OutcomeFailure item and then completes, so the
        // stream ends after the first failure.
        MappingAdapter failureMapper = new MappingAdapter(wrapFailure, 0);
        // BUFFER keeps every item emitted before downstream requests it, and the buffer has no
        // bound.
        return new ObservableOnErrorReturn<>(mapped, failureMapper).toFlowable(io.reactivex.BackpressureStrategy.BUFFER);
    }
}
