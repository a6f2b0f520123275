package oa;

import io.reactivex.Single;

/**
 * Publishes device data over MQTT (implemented by mqtt.MqttConnection).
 */
public interface MqttPublisher {

    /** Connects through the given client, authenticated with the access token. */
    void setClient(org.eclipse.paho.client.mqttv3.MqttAsyncClient mqttClient, String accessToken) throws org.eclipse.paho.client.mqttv3.MqttException;

    /** Publishes the payload on the topic; emits whether it was delivered. */
    Single<Boolean> publish(String topic, byte[] payload);
}
