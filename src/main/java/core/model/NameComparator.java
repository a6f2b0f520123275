package core.model;

import c3.r_2;

import java.util.Comparator;

/**
 * Orders entries by name in descending order.
 */
public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // b comes before a, which reverses the order r_2.p would give.
        return r_2.p(
                ((CoreEntries.Entry) b).name, ((CoreEntries.Entry) a).name
        );
    }
}
