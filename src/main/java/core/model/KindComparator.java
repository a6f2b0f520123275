package core.model;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class KindComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // Sorts by each kind's declaration position. Reordering the enum constants changes the
        // result.
        return ComparisonsKt.compareValues(
                ((CoreEntries.Entry) a).kind.ordinal(),
                ((CoreEntries.Entry) b).kind.ordinal()
        );
    }
}
