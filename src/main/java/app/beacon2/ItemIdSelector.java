/*
 * A stateless one-argument function that maps a `Beacon2` to the value returned by `getId()`.
 */
package app.beacon2;

import app.beacon3.Beacon2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemIdSelector extends Lambda implements Function1 {

    /**
     * Shared instance; the function keeps no state, so one object serves every caller.
     */
    public static final ItemIdSelector INSTANCE = new ItemIdSelector();

    public ItemIdSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Beacon2 beacon2 = (Beacon2) obj;
        // A null argument fails here with an exception instead of reaching `getId()`.
        Intrinsics.checkNotNullParameter(beacon2, "it");
        return beacon2.getId();
    }
}
