/*
 * A zero-argument Kotlin function that does nothing and returns Unit; its shared INSTANCE serves
 * as an empty load callback.
 */
package app.ui3;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NoOpLoadCallbackF extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpLoadCallbackF INSTANCE = new NoOpLoadCallbackF();

    public NoOpLoadCallbackF() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
