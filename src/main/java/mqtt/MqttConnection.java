/*
 * Keeps one Paho async MQTT client with its connect options and publishes byte payloads through
 * it. setClient installs a client, retires any different previous one and registers this object as
 * its callback. It also rebuilds the options with the client id as user name and the access token
 * as password. publish wraps a PublishTask, which connects on demand with those options.
 * Connection-lost, delivery and message callbacks are only logged.
 */
package mqtt;

import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import app.messaging.MqttApi;

import kotlin.jvm.internal.Intrinsics;

import oa.MqttPublisher;

import io.reactivex.Single;

public final class MqttConnection implements MqttPublisher, MqttApi, MqttCallback {
    /**
     * Replaced on every setClient call; PublishTask passes it to connect when the client is not
     * connected.
     */
    public MqttConnectOptions connectOptions;
    /**
     * Null until setClient runs; publish answers false while it is.
     */
    public org.eclipse.paho.client.mqttv3.MqttAsyncClient mqttClient;

    @Override
    public void setClient(org.eclipse.paho.client.mqttv3.MqttAsyncClient mqttClient2, String accessToken) throws org.eclipse.paho.client.mqttv3.MqttException {
        Intrinsics.checkNotNullParameter(mqttClient2, "mqttClient");
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        org.eclipse.paho.client.mqttv3.MqttAsyncClient previousClient = this.mqttClient;
        // The old client is disconnected while it still reports connected, then closed in any state
        // before it is replaced.
        if (previousClient != null && previousClient != mqttClient2) {
            if (previousClient.isConnected()) {
                previousClient.disconnectForcibly();
            }
            previousClient.close(true);
        }
        // The new client is stored before the options are built, so a publish in between would
        // connect with the previous options.
        this.mqttClient = mqttClient2;
        mqttClient2.setCallback(this);
        // Fresh options on each call, so no setting from an earlier client or token carries over.
        this.connectOptions = new MqttConnectOptions();
        MqttConnectOptions options = this.connectOptions;
        if (options != null) {
            options.setUserName(mqttClient2.getClientId());
            MqttConnectOptions options2 = this.connectOptions;
            if (options2 != null) {
                char[] charArray = accessToken.toCharArray();
                Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
                // The password receives a copy of the token's characters.
                options2.setPassword((char[]) charArray.clone());
                MqttConnectOptions options3 = this.connectOptions;
                if (options3 != null) {
                    // The connection timeout and keep-alive interval are both 20 seconds, since
                    // Paho takes both in seconds. A clean session means the broker keeps no
                    // subscriptions or queued messages between connections.
                    options3.setConnectionTimeout(20);
                    MqttConnectOptions options4 = this.connectOptions;
                    if (options4 != null) {
                        options4.setKeepAliveInterval(20);
                        MqttConnectOptions options5 = this.connectOptions;
                        if (options5 != null) {
                            options5.setCleanSession(true);
                            return;
                        }
                    }
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("mqttConnectOptions");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mqttConnectOptions");
        throw null;
    }

    @Override
    public void connectionLost(Throwable cause) {
        timber.log.Timber.d("Connection to mqtt lost");
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        timber.log.Timber.d("deliveryComplete " + token.getMessageId());
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        timber.log.Timber.d("messageArrived " + topic + ", " + message);
    }

    @Override
    public Single<Boolean> publish(String topic, byte[] payload) {
        // With no client yet, the Single emits false instead of trying to publish.
        if (this.mqttClient == null) {
            Single<Boolean> e = Single.just(Boolean.FALSE);
            return e;
        }
        // Deferred: nothing connects or sends until the Single is subscribed. Exceptions from
        // connect or publish arrive as the Single's error.
        return new io.reactivex.internal.operators.single.SingleFromCallable<>(new PublishTask(this, payload, topic));
    }
}
