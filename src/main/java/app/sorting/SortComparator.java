// Orders positions by time, oldest first (PositionsMapper sorts a device's position history with it).
package app.sorting;

import core.model.CorePosition;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * kind tags the call site (PositionsMapper uses 1); every kind compares the same way.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((CorePosition) first).timestamp, ((CorePosition) second).timestamp);
    }
}
