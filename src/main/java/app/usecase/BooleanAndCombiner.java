/*
 * RxJava combiner that casts both inputs to Boolean and returns their logical AND, boxed and cast
 * to R; a non-Boolean input throws ClassCastException.
 */
package app.usecase;

import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanAndCombiner<T1, T2, R> implements BiFunction<T1, T2, R> {

    @Override
    public final R apply(T1 t1, T2 t2) {
        Intrinsics.checkParameterIsNotNull(t1, "t1");
        Intrinsics.checkParameterIsNotNull(t2, "t2");
        boolean second = ((Boolean) t2).booleanValue();
        return (R) Boolean.valueOf(((Boolean) t1).booleanValue() && second);
    }
}
