// An RxJava Function over a Kotlin one-argument function, under the name the field repository uses.
package app.main.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * Runs a Kotlin mapper as an RxJava operator function and returns its result as is. The id tells
 * the call sites apart and has no effect on the mapping.
 */
public final class FunctionAdapter implements io.reactivex.functions.Function {
    public final Function1 function;
    public final int id;

    public FunctionAdapter(Function1 function, int id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
        this.id = id;
    }

    @Override
    public Object apply(Object value) {
        return function.invoke(value);
    }
}
