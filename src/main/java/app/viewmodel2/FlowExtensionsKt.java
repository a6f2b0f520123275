package app.viewmodel2;

import id.b0_2;
import id.y_2;

import kotlinx.coroutines.flow.e_2;
import kotlinx.coroutines.flow.n_2;

import app.main.viewmodel.MappingFunction;

public final class FlowExtensionsKt {
    /**
     * Maps the flow's values through MappedFlow and attaches ErrorMappingLambda to its errors.
     */
    public static final n_2 asResultFlow(e_2 flow) {
        le.i_2.f(flow, "<this>");
        return new n_2(new MappedFlow(flow), new ErrorMappingLambda(null));
    }

    // Wraps emitted values as successes and turns an error into a failure value.
    public static final wc.f_2 toPagingFlow(id.a_2 observable) {
        WrapSuccess wrapSuccess = WrapSuccess.INSTANCE;
        MappingFunction successMapper = new MappingFunction(wrapSuccess, 1);
        y_2 mapped = new y_2<>(observable, successMapper);
        WrapFailure wrapFailure = WrapFailure.INSTANCE;
        // Successes and failures both come out as Outcome values, so subscribers handle a single
        // type.
        MappingAdapter failureMapper = new MappingAdapter(wrapFailure, 0);
        return new b0_2<>(mapped, failureMapper).D(3);
    }
}
