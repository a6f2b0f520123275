package app.viewmodel2;

import ke.l;

import le.k_2;

/**
 * Shared, stateless mapper that wraps each value in OutcomeSuccess.
 */
public final class WrapSuccess extends k_2 implements l {
    public static final WrapSuccess INSTANCE = new WrapSuccess();

    public WrapSuccess() {
        super(1);
    }

    @Override
    public final Object m(Object obj) {
        le.i_2.f(obj, "it");
        return new Outcome.OutcomeSuccess<>(obj);
    }
}
