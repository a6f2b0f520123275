/*
 * Kotlin's compareValues puts a null second first and false before true; an element that is not a
 * Pair with a Boolean second throws ClassCastException.
 */
package app.beacon.couple;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.Pair;

/**
 * Compares pairs by their Boolean second value.
 */
public final class BooleanPairComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return ComparisonsKt.compareValues(
                (Boolean) ((Pair) t1).getSecond(),
                (Boolean) ((Pair) t2).getSecond()
        );
    }
}
