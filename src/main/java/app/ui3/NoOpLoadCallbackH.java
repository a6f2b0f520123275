/*
 * A no-op zero-argument Kotlin function returning Unit, shared through INSTANCE as a callback that
 * has no effect when invoked.
 */
package app.ui3;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpLoadCallbackH extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpLoadCallbackH INSTANCE = new NoOpLoadCallbackH();

    public NoOpLoadCallbackH() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
