package mqtt;

import ei.g_2;
import ei.j_2;
import ei.k_2;
import ei.m_2;

import le.Intrinsics;

import oa.MqttPublisher;

import wc.t_2;

/**
 * Holds one client at a time, plus the options used to connect it again. publish does no work
 * until the returned single runs.
 */
public final class MqttConnection implements MqttPublisher, g_2 {
    public j_2 connectOptions;
    public ei.c_2 mqttClient;

    @Override
    public void setClient(ei.c_2 mqttClient2, String accessToken) {
        Intrinsics.f(mqttClient2, "mqttClient");
        Intrinsics.f(accessToken, "accessToken");
        ei.c_2 previousClient = this.mqttClient;
        // The old client is touched only while it still reports connected. A disconnected one is
        // simply replaced.
        if (previousClient != null && previousClient.a()) {
            previousClient.h();
        }
        this.mqttClient = mqttClient2;
        mqttClient2.U0(this);
        // Options are rebuilt on every setClient call, so a new access token replaces the old
        // credentials.
        this.connectOptions = new j_2();
        j_2 options = this.connectOptions;
        if (options != null) {
            options.b = mqttClient2.l();
            j_2 options2 = this.connectOptions;
            if (options2 != null) {
                char[] charArray = accessToken.toCharArray();
                Intrinsics.e(charArray, "this as java.lang.String).toCharArray()");
                // Stores a copy of the token's characters, so the options never share the array
                // that toCharArray returned.
                options2.c = (char[]) charArray.clone();
                j_2 options3 = this.connectOptions;
                if (options3 != null) {
                    options3.e = 20;
                    j_2 options4 = this.connectOptions;
                    if (options4 != null) {
                        options4.a = 20;
                        j_2 options5 = this.connectOptions;
                        if (options5 != null) {
                            options5.d = true;
                            return;
                        }
                    }
                }
            }
            Intrinsics.l("mqttConnectOptions");
            throw null;
        }
        Intrinsics.l("mqttConnectOptions");
        throw null;
    }

    @Override
    public void e() {
        si.a_2.a.b("Connection to mqtt lost");
    }

    @Override
    public void b(k_2 token) {
        si.a_2.a.b("deliveryComplete " + token.a.g);
    }

    @Override
    public void c(String topic, m_2 message) {
        si.a_2.a.b("messageArrived " + topic + ", " + message);
    }

    @Override
    public t_2<Boolean> publish(String topic, byte[] payload) {
        // Without a client, publishing reports false instead of failing or reconnecting.
        if (this.mqttClient == null) {
            t_2<Boolean> e = t_2.e(Boolean.FALSE);
            return e;
        }
        return new jd.j_2<>(new PublishTask(this, payload, topic));
    }
}
