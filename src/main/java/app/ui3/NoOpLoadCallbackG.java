package app.ui3;

import le.k_2;

import xd.o_2;

/**
 * Holds no state, so the shared INSTANCE is reused. Used by setIconFromResource when mask bit 4 is
 * set.
 */
public final class NoOpLoadCallbackG extends k_2 implements ke.a_2 {
    public static final NoOpLoadCallbackG INSTANCE = new NoOpLoadCallbackG();

    public NoOpLoadCallbackG() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return o_2.a;
    }
}
