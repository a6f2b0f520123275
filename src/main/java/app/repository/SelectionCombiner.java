package app.repository;

import core.model.Beacon2;

import java.util.Set;

/**
 * Pairs arguments with types by position: MACHINE, PERSON, EQUIPMENT, LOCATION. This is the order
 * of the sources in observeBeaconsByType.
 */
public final class SelectionCombiner<T1, T2, T3, T4, R> implements ad.g_2<T1, T2, T3, T4, R> {
    @Override
    public final R a(T1 t1, T2 t2, T3 t3, T4 t4) {
        le.i_2.g(t1, "t1");
        le.i_2.g(t2, "t2");
        le.i_2.g(t3, "t3");
        le.i_2.g(t4, "t4");
        return (R) yd.d0_2.Q0(new xd.h_2[]{new xd.h_2<>(Beacon2.BeaconType.MACHINE, (Set) t1), new xd.h_2<>(Beacon2.BeaconType.PERSON, (Set) t2), new xd.h_2<>(Beacon2.BeaconType.EQUIPMENT, (Set) t3), new xd.h_2<>(Beacon2.BeaconType.LOCATION, (Set) t4)});
    }
}
