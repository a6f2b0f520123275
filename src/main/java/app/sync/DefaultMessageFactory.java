/*
 * Builds an MqttMessage with host first and deviceId second, reversing create's parameter order.
 */
package app.sync;

import app.client.MqttMessage;

public final class DefaultMessageFactory implements MessageFactory {
    @Override
    public final MqttMessage create(String deviceId, String host) {
        return new MqttMessage(host, deviceId);
    }
}
