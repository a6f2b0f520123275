/*
 * Orders entry types by their label strings resolved through the adapter's context, using plain
 * String ordering, which is case-sensitive and not locale-aware.
 */
package app.ui;

import entries.EntryType;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class EntryTypeLabelComparator<T> implements Comparator {

    @Override
    public final int compare(Object t, Object t_compare) {
        return ComparisonsKt.compareValues(this.adapter.context.getString(((EntryType) t).label), this.adapter.context.getString(((EntryType) t_compare).label));
    }

    public EntryTypeLabelComparator(EntryTypeAdapter entryTypeAdapter) {
        this.adapter = entryTypeAdapter;
    }

    public final EntryTypeAdapter adapter;
}
