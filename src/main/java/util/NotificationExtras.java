// Comparison helper of the list adapters (null-safe compareValues of Kotlin's comparisons).
package util;

import kotlin.comparisons.ComparisonsKt;

public final class NotificationExtras {
    private NotificationExtras() {
    }

    /** Compares two values with nulls first, as kotlin.comparisons.compareValues does. */
    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
