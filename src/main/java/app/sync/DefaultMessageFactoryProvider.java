/*
 * Factory whose get returns a new DefaultMessageFactory each call. InstanceHolder keeps one shared
 * provider, which SyncControllerProvider uses.
 */
package app.sync;

public final class DefaultMessageFactoryProvider implements dagger.internal.Factory {

    @Override
    public final Object get() {
        return new DefaultMessageFactory();
    }

    public static final class InstanceHolder {

        public static final DefaultMessageFactoryProvider instance = new DefaultMessageFactoryProvider();

    }

}
