/*
 * Function that returns true when its string argument equals the version captured at construction,
 * using an exact equals comparison in which case and whitespace count; UserMessageStore applies it
 * to the stored version.
 */
package app.data.dao;

import kotlin.jvm.internal.Lambda;

public final class ValueMatcher extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String $version;

    public ValueMatcher(String str) {
        super(1);
        this.$version = str;
    }

    @Override // ke.l
    public final Object invoke(Object obj) {
        String it = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(kotlin.jvm.internal.Intrinsics.areEqual(it, this.$version));
    }
}
