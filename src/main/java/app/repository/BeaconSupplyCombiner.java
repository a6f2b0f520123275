package app.repository;

import java.util.List;

public final class BeaconSupplyCombiner<T1, T2, R> implements ad.b_2<T1, T2, R> {
    @Override
    public final R apply(T1 t1, T2 t2) {
        le.i_2.g(t1, "t1");
        le.i_2.g(t2, "t2");
        // The second source's list is passed first and the first source's list second.
        return (R) yd.s_2.t1((List) t2, (List) t1);
    }
}
