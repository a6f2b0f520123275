// The device data MqttUploader publishes in one go: the bundle message and its JSON bytes.
package app.sync

import de.mimetro.activecore.data.api.model.ApiDeviceDataBundleMessage
import de.mimetro.activecore.data.api.model.ApiDeviceDataMessage

/**
 * One message per stored position, each with the beacon signals seen there; bytes is the bundle as
 * the JSON that goes to the device data topic.
 */
class DeviceDataPayload(
    val bundle: ApiDeviceDataBundleMessage,
    val bytes: ByteArray
) {
    /** The GPS position of each message. */
    val devicePositions: List<ApiDeviceDataMessage.GpsPositionMessage>
        get() = bundle.data.map { it.gpsPosition }

    /** The messages themselves, one per stored position. */
    val devicePoints: List<ApiDeviceDataMessage>
        get() = bundle.data

    /** The beacon signals of all messages together. */
    val beaconPoints: List<ApiDeviceDataMessage.BeaconSignalMessage>
        get() = bundle.data.flatMap { it.beaconSignals }
}
