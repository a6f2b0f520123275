/*
 * Combines a list input with a Long time input and returns c3.r_2.r applied to yd.s_2.E1 of the
 * list, the source's timestampProvider and that time.
 */
package app.repository;

import java.util.List;

public final class FieldsZipper<T1, T2, R> implements ad.b_2<T1, T2, R> {
    public final LocationRepositoryImpl source;

    public FieldsZipper(LocationRepositoryImpl source) {
        this.source = source;
    }

    @Override
    public final R apply(T1 t1, T2 t2) {
        le.i_2.g(t1, "t1");
        le.i_2.g(t2, "t2");
        // A second input that is not a Long fails here with ClassCastException.
        Long time = (Long) t2;
        return (R) c3.r_2.r(yd.s_2.E1((List) t1), source.timestampProvider, time);
    }
}
