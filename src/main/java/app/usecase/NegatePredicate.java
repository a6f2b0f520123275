package app.usecase;

import ke.Function1;
import le.Intrinsics;
import le.Lambda;

/**
 * Turns the ready stream into not-ready, which raises NO_LOCATION_FOUND.
 */
public final class NegatePredicate extends Lambda implements Function1 {
    public static final NegatePredicate INSTANCE = new NegatePredicate();

    @Override
    public final Object invoke(Object o) {
        Boolean it = (Boolean) o;
        Intrinsics.f(it, "it");
        Boolean result = !it;

        return result;
    }

    public NegatePredicate() {
        super(1);
    }
}
