package app.viewmodel2;

import ke.a_2;

import le.k_2;

/**
 * Shared provider whose invoke always returns null.
 */
public final class NullProvider extends k_2 implements a_2 {
    public static final NullProvider INSTANCE = new NullProvider();

    public NullProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
