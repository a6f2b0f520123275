package app.ui3;

import le.k_2;

import xd.o_2;

/**
 * Holds no state, so the shared INSTANCE is reused by callers that need an empty zero-argument
 * callback.
 */
public final class NoOpLoadCallbackH extends k_2 implements ke.a_2 {
    public static final NoOpLoadCallbackH INSTANCE = new NoOpLoadCallbackH();

    public NoOpLoadCallbackH() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return o_2.a;
    }
}
