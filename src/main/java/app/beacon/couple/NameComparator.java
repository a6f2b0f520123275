/*
 * Lowercasing with Locale.ROOT keeps the order the same under every device locale: "Alpha" sorts
 * before "beta". A null name throws NullPointerException.
 */
package app.beacon.couple;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Compares beacon entities by name, case-insensitively.
 */
public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        String name = ((ListItem.EntityItem) t1).name.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String name2 = ((ListItem.EntityItem) t2).name.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(name2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // "Tag" and "tag" compare as 0, so a stable sort keeps such items in their input order.
        return ComparisonsKt.compareValues(name, name2);
    }
}
