/*
 * Shared one-argument function that wraps a Throwable in OutcomeFailure; toPagingFlow uses it as
 * the error replacement.
 */
package app.viewmodel2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class WrapFailure extends Lambda implements Function1 {
    public static final WrapFailure INSTANCE = new WrapFailure();

    public WrapFailure() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a Throwable throws ClassCastException here, and null fails the
        // check below.
        Throwable error = (Throwable) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "it");
        return new Outcome.OutcomeFailure<>(error);
    }
}
