// The MQTT connection as the uploader uses it: connect a device's client, publish device data.
package app.messaging;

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
}
