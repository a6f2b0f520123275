// The app's own R8-merged Rx adapter: a Kotlin mapper to a Publisher, for switchMap.
package w8;

import kotlin.jvm.functions.Function1;

/**
 * Runs a Kotlin one-argument function as an RxJava Function. The int is R8's merge
 * discriminator: it tells the call sites apart and has no effect on the call.
 */
public final class e_2 implements io.reactivex.functions.Function {
    public final Function1 function;
    public final int kind;

    public e_2(Function1 function, int kind) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        return function.invoke(value);
    }
}
