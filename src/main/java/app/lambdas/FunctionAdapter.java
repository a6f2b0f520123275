// An RxJava Function over a Kotlin one-argument function.
package app.lambdas;

import kotlin.jvm.functions.Function1;

/**
 * Lets a Kotlin mapper run as an RxJava operator function. The id tells the call sites apart in
 * stack traces and has no effect on the mapping.
 */
public class FunctionAdapter implements io.reactivex.functions.Function {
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
