// Image load callback that does nothing when the load succeeds.
package ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Holds no state, so the shared INSTANCE is reused.
 */
public final class NoOpLoadCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpLoadCallback INSTANCE = new NoOpLoadCallback();

    public NoOpLoadCallback() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
