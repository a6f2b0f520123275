// Adapts a Kotlin function to RxJava's Function for map steps; kind tags the call site.
package app.adapters;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every kind calls the wrapped function with the value unchanged.
 */
public final class MapperAdapter implements io.reactivex.functions.Function {
    public final Function1 function;
    public final int kind;

    public MapperAdapter(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return this.function.invoke(value);
    }
}
