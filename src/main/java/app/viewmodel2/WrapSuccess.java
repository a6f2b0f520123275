/*
 * Shared one-argument function that wraps any non-null item in OutcomeSuccess, the success mapping
 * behind toPagingFlow.
 */
package app.viewmodel2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class WrapSuccess extends Lambda implements Function1 {
    public static final WrapSuccess INSTANCE = new WrapSuccess();

    public WrapSuccess() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Null items are rejected, so a success built here never holds null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
        return new Outcome.OutcomeSuccess<>(obj);
    }
}
