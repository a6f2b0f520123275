/*
 * Zero-argument function object whose invoke returns a new SafeLinkMovementMethod each call; its
 * shared INSTANCE feeds the lazy instance there.
 */
package ui.insets;

import le.k_2;

public final class SafeLinkMovementMethodFactory extends k_2 implements ke.a_2 {
    public static final SafeLinkMovementMethodFactory INSTANCE = new SafeLinkMovementMethodFactory();

    public SafeLinkMovementMethodFactory() {
        super(0);
    }

    public final Object invoke() {
        return new SafeLinkMovementMethod();
    }
}
