// RxJava Function that forwards to a Kotlin Function1.
package adapters;

import kotlin.jvm.functions.Function1;

/**
 * Wraps a Kotlin function as an RxJava Function. The variant index only tells call sites apart;
 * every variant forwards to the wrapped function.
 */
public final class RxFunctionAdapter implements io.reactivex.functions.Function {
    public final Function1 function;
    public final int variant;

    public RxFunctionAdapter(Function1 function, int variant) {
        this.function = function;
        this.variant = variant;
    }

    @Override
    public final Object apply(Object value) {
        return function.invoke(value);
    }
}
