/*
 * Orders ResourceListItem objects by name in case-sensitive String order, so "Beet" sorts before
 * "barley".
 */
package app.resource.select;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(final Object o, final Object t) {
        return ComparisonsKt.compareValues(((ResourceListItem) o).name, ((ResourceListItem) t).name);
    }
}
