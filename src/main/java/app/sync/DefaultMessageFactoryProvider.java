package app.sync;

public final class DefaultMessageFactoryProvider implements k8.c_2 {

    @Override
    public final Object get() {
        return new DefaultMessageFactory();
    }

    public static final class InstanceHolder {

        public static final DefaultMessageFactoryProvider instance = new DefaultMessageFactoryProvider();

    }

}
