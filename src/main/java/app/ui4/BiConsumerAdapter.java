// Adapts a Kotlin two-argument function to RxJava's BiConsumer; kind tags the call site.
package app.ui4;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Calls function with both values (for SingleDoOnEvent: the success value and the error, one of
 * them null). kind only tags the instance.
 */
public final class BiConsumerAdapter implements io.reactivex.functions.BiConsumer {
    public final int kind;
    public final Function2 function;

    public BiConsumerAdapter(int kind, Function2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object first, Object second) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        this.function.invoke(first, second);
    }
}
