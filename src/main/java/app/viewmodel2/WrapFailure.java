package app.viewmodel2;

import ke.l;

import le.k_2;

/**
 * Shared mapper from an error to OutcomeFailure. Input that is not a Throwable throws
 * ClassCastException.
 */
public final class WrapFailure extends k_2 implements l {
    public static final WrapFailure INSTANCE = new WrapFailure();

    public WrapFailure() {
        super(1);
    }

    @Override
    public final Object m(Object obj) {
        Throwable error = (Throwable) obj;
        le.i_2.f(error, "it");
        return new Outcome.OutcomeFailure<>(error);
    }
}
