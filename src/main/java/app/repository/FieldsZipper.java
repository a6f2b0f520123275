package app.repository;

import java.util.List;

public final class FieldsZipper<T1, T2, R> implements io.reactivex.functions.BiFunction<T1, T2, R> {
    public final LocationRepositoryImpl source;

    public FieldsZipper(LocationRepositoryImpl source) {
        this.source = source;
    }

    /**
     * t1 must be a List and t2 a Long. Anything else fails the casts with ClassCastException.
     */
    @Override
    public final R apply(T1 t1, T2 t2) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(t1, "t1");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(t2, "t2");
        Long time = (Long) t2;
        return (R) c3.r_2.r(kotlin.collections.CollectionsKt.toMutableList((List) t1), source.timestampProvider, time);
    }
}
