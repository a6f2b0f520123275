/*
 * Compares two HarvestStorageInfo objects by details.sortOrder through r_2.p; any other element
 * type fails the cast with a ClassCastException.
 */
package app.beacon4;

import app.beacon3.HarvestStorageInfo;

import c3.r_2;

import java.util.Comparator;

public final class HarvestStorageComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return r_2.p(((HarvestStorageInfo) obj).details.sortOrder, ((HarvestStorageInfo) obj2).details.sortOrder);
    }
}
