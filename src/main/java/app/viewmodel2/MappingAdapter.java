/*
 * Lets a single Kotlin one-argument function serve as an RxJava Function or Predicate. Both apply
 * and test call it with the item, and test reads the result as a Boolean.
 */
package app.viewmodel2;

import kotlin.jvm.functions.Function1;

public final class MappingAdapter implements io.reactivex.functions.Function, io.reactivex.functions.Predicate {
    // Variant index of the shared adapter; every variant forwards to the wrapped function.
    public final int variant;
    /**
     * Must not be null; both methods check it before every call.
     */
    public final Function1 function;

    public MappingAdapter(Function1 function, int variant) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public Object apply(Object o) {
        Function1 function = this.function;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        return function.invoke(o);
    }

    @Override
    public boolean test(Object o) {
        Function1 function = this.function;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        // The result is cast to Boolean and unboxed, so a non-Boolean result throws
        // ClassCastException and a null result throws NullPointerException.
        return (Boolean) function.invoke(o);
    }
}
