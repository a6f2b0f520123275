/*
 * Single-argument function whose invoke ignores its argument and always returns false. INSTANCE is
 * a shared ready-made instance.
 */
package ui.header;

import ke.l;

import le.k_2;

public final class IntToFalseFunction extends k_2 implements l {

    public static final IntToFalseFunction INSTANCE = new IntToFalseFunction();

    public IntToFalseFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object n) {
        return false;
    }
}
