package app.beacon;

import k8.c_2;

/**
 * Each get call returns a new Clock; Companion.instance shares one provider.
 */
public final class FallbackProvider implements c_2 {
    public static final class Companion {
        public static final FallbackProvider instance = new FallbackProvider();
    }

    @Override
    public final Object get() {
        return new Clock();
    }
}
