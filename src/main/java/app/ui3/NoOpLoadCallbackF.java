package app.ui3;

import le.k_2;

import xd.o_2;

/**
 * Holds no state, so the shared INSTANCE is reused. Used by setBeaconIcon when mask bit 2 is set.
 */
public final class NoOpLoadCallbackF extends k_2 implements ke.a_2 {
    public static final NoOpLoadCallbackF INSTANCE = new NoOpLoadCallbackF();

    public NoOpLoadCallbackF() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return o_2.a;
    }
}
