/*
 * Takes one batch of (CorePosition, beacon list) pairs, serializes it as a single JSON bundle and
 * publishes it on the controller's device data topic. The publish outcome is mapped through
 * DeviceIdsMapper into a Pair of the batch's timestamps and a success flag. DeviceSyncFlow runs
 * this on the stored positions. An empty batch publishes nothing and yields a Pair of an empty
 * list and false.
 */
package app.sync;

import de.mimetro.activecore.data.api.model.ApiDeviceDataBundleMessage;
import de.mimetro.activecore.data.api.model.ApiDeviceDataMessage;

import app.beacon.DateFormatter;

import app.json.JsonMapper;

import app.main.viewmodel.MappingFunction;

import app.messaging.MqttApi;

import core.model.Beacon2;
import core.model.CorePosition;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import mqtt.MqttDependencies;
import mqtt.PayloadMapper;

/**
 * Publishes a batch of stored positions with their beacon signals as one JSON bundle to the device
 * data topic.
 */
public final class BundleUploader extends Lambda<Object> implements Function1<Object, Object> {
    public final MqttUploader controller;

    public BundleUploader(MqttUploader controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        if (!list.isEmpty()) {
            MqttUploader controller = this.controller;
            MqttApi mqttApi = controller.mqttApi;
            String deviceDataTopic = controller.deviceDataTopic;
            MqttDependencies converter = controller.coreToMqttConverter;
            DateFormatter dateFormatter = converter.dateFormatter;
            ArrayList<ApiDeviceDataMessage> messages = new ArrayList<>(yd.m_2.V0(list));
            // Each pair becomes one message, in list order. Its beacons become signal entries
            // carrying uuid, major, minor and rssi, and its position becomes a GPS entry with
            // latitude and longitude.
            for (Pair pair : (Iterable<Pair>) list) {
                Iterable beacons = (Iterable) pair.getSecond();
                ArrayList<ApiDeviceDataMessage.BeaconSignalMessage> signals = new ArrayList<>(yd.m_2.V0(beacons));
                for (Beacon2 beacon : (Iterable<Beacon2>) beacons) {
                    signals.add(new ApiDeviceDataMessage.BeaconSignalMessage(beacon.uuid, beacon.major, beacon.minor,
                            beacon.rssi, null, 16, null));
                }
                CorePosition position = (CorePosition) pair.getFirst();
                ApiDeviceDataMessage.GpsPositionMessage gpsPosition = new ApiDeviceDataMessage.GpsPositionMessage(
                        position.latitude, position.longitude, 0, 4, null);
                // Each message is stamped with its position's own timestamp, while the bundle
                // below is stamped with dateFormatter.formatNow().
                messages.add(new ApiDeviceDataMessage(dateFormatter.format(new Date(position.timestamp)), gpsPosition,
                        signals));
            }
            ApiDeviceDataBundleMessage bundle = new ApiDeviceDataBundleMessage(dateFormatter.formatNow(), messages);
            PayloadMapper payloadMapper = converter.payloadMapper;
            bi.f_2 buffer = new bi.f_2();
            JsonMapper jsonMapper = payloadMapper.jsonMapper;
            f8.q_2 adapter = jsonMapper.adapterProvider.a(Object.class);
            f8.k0_2 writer = new f8.k0_2(buffer);
            // The mapper's config goes onto the writer before toJson, so serialization follows the
            // same settings as the JsonMapper.
            writer.C = jsonMapper.config;
            adapter.toJson(writer, bundle);
            wc.t_2 publishing = mqttApi.publish(deviceDataTopic, buffer.D());
            // DeviceIdsMapper keeps this same list, so the timestamps it reports are exactly those
            // of the positions in this bundle. For example, positions at 1000 and 2000 give [1000,
            // 2000].
            DeviceIdsMapper idsMapper = new DeviceIdsMapper(list);
            MappingFunction mappingFunction = new MappingFunction(idsMapper, 16);
            return new jd.h_2<>(publishing, mappingFunction);
        }
        // For an empty batch nothing is published. The result keeps the same Pair shape with a
        // false flag, which SuccessFlagSelector reads as a failed upload.
        EmptyList empty = EmptyList.INSTANCE;
        Boolean failed = Boolean.FALSE;
        return wc.t_2.e(new Pair<>(empty, failed));
    }
}
