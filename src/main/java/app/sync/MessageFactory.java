/*
 * Creates an MqttMessage from a device id and a host.
 */
package app.sync;

import app.client.MqttMessage;

public interface MessageFactory {
    MqttMessage create(String deviceId, String host);
}
