/*
 * Orders pairs by their Character first component. A null key sorts before all others, and
 * characters compare by their UTF-16 code.
 */
package app.resource.select;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class CharacterKeyComparator<T> implements Comparator {
    @Override
    public final int compare(final Object o, final Object t) {
        return ComparisonsKt.compareValues((Character) ((Pair) o).getFirst(), (Character) ((Pair) t).getFirst());
    }
}
