package mqtt;

import ei.m_2;

import java.util.concurrent.Callable;

import le.Intrinsics;

/**
 * Publishes one payload when called. It returns TRUE only after handing the message to the client,
 * so any failure surfaces as an exception from call.
 */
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
    public final Object call() {
        // Reconnects first if the client is no longer connected.
        ei.c_2 client = this.connection.mqttClient;
        // Assumes setClient has already run. publish creates this task only when a client is set.
        Intrinsics.c(client);
        if (!client.a()) {
            ei.c_2 client2 = this.connection.mqttClient;
            Intrinsics.c(client2);
            client2.h0(this.connection.connectOptions);
        }
        m_2 mqttMessage = new m_2(this.payload);
        mqttMessage.b = 0;
        ei.c_2 client3 = this.connection.mqttClient;
        Intrinsics.c(client3);
        client3.w0(this.topic, mqttMessage);
        return Boolean.TRUE;
    }
}
