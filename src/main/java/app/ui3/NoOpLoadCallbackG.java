/*
 * A zero-argument Kotlin function with an empty body returning Unit; the single INSTANCE is passed
 * wherever a no-op callback is expected.
 */
package app.ui3;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpLoadCallbackG extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpLoadCallbackG INSTANCE = new NoOpLoadCallbackG();

    public NoOpLoadCallbackG() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
