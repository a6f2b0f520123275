/*
 * Concatenates two emitted lists into a new list, putting the second argument's items before the
 * first's.
 */
package app.repository;

import java.util.List;

public final class BeaconSupplyCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction<T1, T2, R> {
    @Override
    public final R apply(T1 t1, T2 t2) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(t1, "t1");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(t2, "t2");
        return (R) kotlin.collections.CollectionsKt.plus((List) t2, (List) t1);
    }
}
