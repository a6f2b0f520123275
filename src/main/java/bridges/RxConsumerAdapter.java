// RxJava Consumer that forwards to a Kotlin Function1.
package bridges;

import kotlin.jvm.functions.Function1;

/**
 * Wraps a Kotlin function as an RxJava Consumer; the function's result is dropped. The variant
 * index only tells call sites apart.
 */
public final class RxConsumerAdapter implements io.reactivex.functions.Consumer {
    public final Function1 function;
    public final int variant;

    public RxConsumerAdapter(Function1 function, int variant) {
        this.function = function;
        this.variant = variant;
    }

    @Override
    public final void accept(Object value) {
        function.invoke(value);
    }
}
