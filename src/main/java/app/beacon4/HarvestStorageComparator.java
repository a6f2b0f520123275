package app.beacon4;

import app.beacon3.HarvestStorageInfo;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders HarvestStorageInfo by details.sortOrder through r_2.p. Elements of other types throw
 * ClassCastException.
 */
public final class HarvestStorageComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((HarvestStorageInfo) obj).details.sortOrder, ((HarvestStorageInfo) obj2).details.sortOrder);
    }
}
