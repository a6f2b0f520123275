package app.beacon;

import dagger.internal.Factory;

/**
 * Each get call returns a new Clock; Companion.instance shares one provider.
 */
public final class FallbackProvider implements Factory {
    public static final class Companion {
        public static final FallbackProvider instance = new FallbackProvider();
    }

    @Override
    public final Object get() {
        return new Clock();
    }
}
