/*
 * Adapters for streams: mapFlow and catchFlowErrors wrap a coroutine Flow, and toResultFlow turns
 * an Rx Observable into a Flowable of Result values.
 */
package app.beacon3;

import app.main.viewmodel.MappingFunction;
import app.viewmodel2.MappingAdapter;
import kotlin.jvm.internal.Intrinsics;

final public class FlowUtilsKt {
    public static final MapSuccessFlow mapFlow(kotlin.jvm.functions.Function2 transform, kotlinx.coroutines.flow.Flow flow) {
        Intrinsics.checkNotNullParameter(flow, "<this>");
        return new MapSuccessFlow(transform, flow);
    }

    public static final kotlinx.coroutines.flow.Flow catchFlowErrors(kotlinx.coroutines.flow.Flow flow) {
        Intrinsics.checkNotNullParameter(flow, "<this>");
        // The flow is wrapped in ToEventFlow before it reaches catchFlow, so the error handler
        // sees errors raised through that wrapper.
        return app.flow.FlowCatch.catchFlow(new ToEventFlow(flow), new ToEventErrorHandler(null));
    }

    // Wraps each emitted value in Result.Success and maps an error to Result.Failure.
    public static final <V> io.reactivex.Flowable<Result<V>> toResultFlow(io.reactivex.Observable<V> observable) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        // onErrorReturn emits one Failure and then completes the stream. LATEST keeps only the
        // newest item while the subscriber lags.
        return new io.reactivex.internal.operators.observable.ObservableOnErrorReturn<>(new io.reactivex.internal.operators.observable.ObservableMap<>(observable, new MappingFunction(ToSuccessMapper.INSTANCE, 17)), new MappingAdapter(ToFailureMapper.INSTANCE, 18)).toFlowable(io.reactivex.BackpressureStrategy.LATEST);
    }
}
