/*
 * Callable behind MqttConnection.publish. It reads the connection's current client, connects it
 * with the stored options if needed, sends the payload to the topic at QoS 0 and returns true.
 */
package mqtt;

import org.eclipse.paho.client.mqttv3.MqttMessage;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class PublishTask implements Callable {
    public final MqttConnection connection;
    public final byte[] payload;
    public final String topic;

    public PublishTask(MqttConnection mqttConnection, byte[] bArr, String str) {
        this.connection = mqttConnection;
        this.payload = bArr;
        this.topic = str;
    }

    @Override
    public final Object call() throws Exception {
        // Reconnects first if the client is no longer connected.
        org.eclipse.paho.client.mqttv3.MqttAsyncClient client = this.connection.mqttClient;
        // A client that is absent when the task runs fails here with a NullPointerException, which
        // reaches the subscriber as the Single's error.
        Intrinsics.checkNotNull(client);
        if (!client.isConnected()) {
            // The client is read from the connection field again at each use, so a client replaced
            // by setClient meanwhile is the one used.
            org.eclipse.paho.client.mqttv3.MqttAsyncClient client2 = this.connection.mqttClient;
            Intrinsics.checkNotNull(client2);
            // The connect is awaited, so the publish below goes to a connected client.
            client2.connect(this.connection.connectOptions).waitForCompletion();
        }
        MqttMessage mqttMessage = new MqttMessage(this.payload);
        // QoS 0 delivers at most once and gets no acknowledgement from the broker.
        mqttMessage.setQos(0);
        org.eclipse.paho.client.mqttv3.MqttAsyncClient client3 = this.connection.mqttClient;
        Intrinsics.checkNotNull(client3);
        // The publish is not awaited, so true means the message was handed to the client, not that
        // it reached the broker.
        client3.publish(this.topic, mqttMessage);
        return Boolean.TRUE;
    }
}
