/*
 * Compares two CoreEntries.Entry objects by kind.ordinal(), passing a's then b's ordinal to r_2.p
 * for the result.
 */
package core.model;

import c3.r_2;

import java.util.Comparator;

public final class KindComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return r_2.p(
                ((CoreEntries.Entry) a).kind.ordinal(),
                ((CoreEntries.Entry) b).kind.ordinal()
        );
    }
}
