/*
 * Orders Field objects by fieldName without regard to letter case, by upper-casing both names with
 * the root locale and comparing the results as strings.
 */
package app.fieldlist;

import kotlin.comparisons.ComparisonsKt;

import app.beacon3.Field;

import java.util.Comparator;
import java.util.Locale;

public final class CaseInsensitiveComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        // The type parameter is unchecked, so an element that is not a Field throws
        // ClassCastException here.
        String str = ((Field) first).fieldName;
        // With Locale.ROOT the order does not depend on the device language.
        Locale locale = Locale.ROOT;
        String upperCase1 = str.toUpperCase(locale);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase1, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        String upperCase2 = ((Field) second).fieldName.toUpperCase(locale);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        // For example, "apple" against "Banana" becomes "APPLE" against "BANANA", which gives a
        // negative result.
        return ComparisonsKt.compareValues(upperCase1, upperCase2);
    }
}
