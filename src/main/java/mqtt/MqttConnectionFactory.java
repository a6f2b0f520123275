package mqtt;

/**
 * Dagger factory that returns a new MqttConnection on each get call. Holder keeps one shared
 * factory instance.
 */
public final class MqttConnectionFactory implements dagger.internal.Factory<Object> {

    @Override
    public final Object get() {
        return new MqttConnection();
    }

    public static final class Holder {
        public static final MqttConnectionFactory INSTANCE = new MqttConnectionFactory();
    }
}
