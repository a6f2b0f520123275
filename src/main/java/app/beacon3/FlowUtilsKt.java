package app.beacon3;

import app.main.viewmodel.MappingFunction;
import app.viewmodel2.MappingAdapter;
import le.i_2;

final public class FlowUtilsKt {
    public static final MapSuccessFlow mapFlow(ke.p_2 transform, kotlinx.coroutines.flow.e_2 flow) {
        i_2.f(flow, "<this>");
        return new MapSuccessFlow(transform, flow);
    }

    public static final kotlinx.coroutines.flow.n_2 catchFlowErrors(kotlinx.coroutines.flow.e_2 flow) {
        i_2.f(flow, "<this>");
        return new kotlinx.coroutines.flow.n_2(new ToEventFlow(flow), new ToEventErrorHandler(null));
    }

    // Wraps each emitted value in Result.Success and maps an error to Result.Failure.
    public static final <V> wc.f_2<Result<V>> toResultFlow(wc.n_2<V> observable) {
        i_2.f(observable, "<this>");
        // The success wrapper is built around the source first and the failure adapter wraps that
        // result, so both mappings act on one stream.
        return new id.b0_2<>(new id.y_2<>(observable, new MappingFunction(ToSuccessMapper.INSTANCE, 17)), new MappingAdapter(ToFailureMapper.INSTANCE, 18)).D(5);
    }
}
