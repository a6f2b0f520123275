package app.resource.select;

import app.base.Pair;
import app.util.NotificationExtras;

import java.util.Comparator;

/**
 * Orders (first-character key, items) pairs by their key.
 */
public final class CharacterKeyComparator<T> implements Comparator {
    @Override
    public final int compare(final Object o, final Object t) {
        return NotificationExtras.compareValues((Character) ((Pair) o).first, (Character) ((Pair) t).first);
    }
}
