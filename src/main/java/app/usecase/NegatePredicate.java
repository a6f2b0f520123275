/*
 * Stateless function that casts its argument to Boolean and returns the negation; WarningsProvider
 * uses the shared INSTANCE to turn the ready state into its no-location flag.
 */
package app.usecase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NegatePredicate extends Lambda implements Function1 {
    public static final NegatePredicate INSTANCE = new NegatePredicate();

    @Override
    public final Object invoke(Object o) {
        Boolean it = (Boolean) o;
        Intrinsics.checkNotNullParameter(it, "it");
        Boolean result = !it;

        return result;
    }

    public NegatePredicate() {
        super(1);
    }
}
