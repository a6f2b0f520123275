package app.usecase;

/**
 * MQTT side of the tracking status: whether the broker connection is up.
 */
public interface MqttUseCase {
    io.reactivex.Observable<Boolean> observeConnected();
}
