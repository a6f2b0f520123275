/*
 * Orders Beacon2 objects ascending by their order field using Kotlin's compareValues, which ranks
 * null below any non-null value.
 */
package app.beacon.select;

import app.beacon3.Beacon2;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class BeaconOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Beacon2) a).order, ((Beacon2) b).order);
    }
}
