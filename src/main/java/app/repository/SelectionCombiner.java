/*
 * Builds a map from the four beacon types to their selection sets, taking the arguments in the
 * fixed order MACHINE, PERSON, EQUIPMENT, LOCATION.
 */
package app.repository;

import core.model.Beacon2;

import java.util.Set;

public final class SelectionCombiner<T1, T2, T3, T4, R> implements io.reactivex.functions.Function4<T1, T2, T3, T4, R> {
    @Override
    public final R apply(T1 t1, T2 t2, T3 t3, T4 t4) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(t1, "t1");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(t2, "t2");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(t3, "t3");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(t4, "t4");
        // Callers must pass the four streams in that same order, since each position is tied to
        // one type; mapOf keeps this insertion order.
        return (R) kotlin.collections.MapsKt.mapOf(new kotlin.Pair[]{new kotlin.Pair<>(Beacon2.BeaconType.MACHINE, (Set) t1), new kotlin.Pair<>(Beacon2.BeaconType.PERSON, (Set) t2), new kotlin.Pair<>(Beacon2.BeaconType.EQUIPMENT, (Set) t3), new kotlin.Pair<>(Beacon2.BeaconType.LOCATION, (Set) t4)});
    }
}
