package app.beacon;

import dagger.internal.Factory;

/**
 * Each get call returns a new Clock; Companion.instance shares one provider.
 */
public final class FallbackProvider implements Factory {
    public static final class Companion {
        public static final FallbackProvider instance = new FallbackProvider();
        /** The same shared provider, under the name FieldRepositoryFactory reads. */
        public static final FallbackProvider INSTANCE = instance;
    }

    @Override
    public final Object get() {
        return new Clock();
    }
}
