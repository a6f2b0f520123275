package timer;

import dagger.internal.Factory;

/**
 * Each get call returns a new RxTimer; Companion.instance shares one provider.
 */
public final class RxTimerProvider implements Factory {
    public static final class Companion {
        public static final RxTimerProvider instance = new RxTimerProvider();
    }

    @Override
    public final Object get() {
        return new RxTimer();
    }
}
