// Turns stored positions with their beacons into the device data payload MqttUploader publishes.
package app.sync

import core.model.Beacon2
import core.model.CorePosition
import de.mimetro.activecore.data.api.model.ApiDeviceDataBundleMessage
import de.mimetro.activecore.data.api.model.ApiDeviceDataMessage
import java.util.Date
import mqtt.MqttDependencies

/**
 * Each message keeps the time its position was recorded, while the bundle is stamped with the
 * time of sending (timestampProvider formats both). Only uuid, major, minor and distance come from
 * a beacon (all that is stored of it); the bundle is written as JSON by byteArrayConverter's mapper.
 */
operator fun MqttDependencies.invoke(pending: List<Pair<CorePosition, List<Beacon2>>>): DeviceDataPayload {
    val messages = pending.map { (position, beacons) ->
        ApiDeviceDataMessage(
            timestampProvider.formatDate(Date(position.timestamp)),
            ApiDeviceDataMessage.GpsPositionMessage(position.latitude, position.longitude),
            beacons.map { beacon ->
                ApiDeviceDataMessage.BeaconSignalMessage(
                    beacon.uuid, beacon.major, beacon.minor, beacon.distance
                )
            }
        )
    }
    val bundle = ApiDeviceDataBundleMessage(
        timestampProvider.formatDate(Date(timestampProvider.timeMillis)),
        messages
    )
    return DeviceDataPayload(bundle, byteArrayConverter.mapper.toJson(bundle).toByteArray(Charsets.UTF_8))
}
