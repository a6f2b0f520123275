/*
 * Handles the Pair of timestamps and flag from a successful upload. It passes TRUE to
 * uploadRunning, then uses mqttDao.loadLocation to load the location for the timestamp that
 * yd.s_2.q1 picks from the list.
 */
package app.sync;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FirstMessageLoader extends Lambda<Object> implements Function1<Object, Object> {
    public final MqttUploader controller;

    public FirstMessageLoader(MqttUploader controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object o) {
        Pair pair = (Pair) o;
        List timestamps = (List) pair.getFirst();
        MqttUploader controller = this.controller;
        controller.uploadRunning.d(Boolean.TRUE);
        Long firstTimestamp = (Long) yd.s_2.q1(timestamps);
        jd.j_2 location;
        // When no timestamp is picked, nothing is loaded and the method returns null.
        if (firstTimestamp != null) {
            location = controller.mqttDao.loadLocation(firstTimestamp.longValue());
        } else {
            location = null;
        }
        return location;
    }
}
