// The app's own R8-merged Rx adapter: a Kotlin action as an Rx Consumer, for doOnNext.
package h9;

import kotlin.jvm.functions.Function1;

/**
 * Runs a Kotlin one-argument function as an RxJava Consumer. The int is R8's merge
 * discriminator: it tells the call sites apart and has no effect on the call.
 */
public final class d_2 implements io.reactivex.functions.Consumer {
    public final Function1 function;
    public final int kind;

    public d_2(Function1 function, int kind) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        function.invoke(value);
    }
}
