package app.resource.select;

import app.util.NotificationExtras;

import java.util.Comparator;

/**
 * Orders items by full name inside one first-letter group.
 */
public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(final Object o, final Object t) {
        return NotificationExtras.compareValues(((ResourceListItem) o).name, ((ResourceListItem) t).name);
    }
}
