// The MQTT connection as the uploader uses it: connect a device's client, publish device data.
package app.messaging;

import app.sync.DeviceDataPayload;

import oa.MqttPublisher;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * An MqttPublisher under the name SyncControllerProvider and MqttUploader use.
 */
public interface MqttApi extends MqttPublisher {

    /** Connects through the device's client, authenticated with its access token. */
    default void send(MqttAsyncClient client, String accessToken) throws MqttException {
        setClient(client, accessToken);
    }

    /**
     * Publishes the payload's JSON bytes on the topic and waits for the outcome; returns whether
     * it was delivered (false while no client is set).
     */
    default Boolean publish(String topic, DeviceDataPayload payload) {
        return publish(topic, payload.getBytes()).blockingGet();
    }
}
