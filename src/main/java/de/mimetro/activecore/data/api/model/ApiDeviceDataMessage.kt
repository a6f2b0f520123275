/*
 * Defines the JSON payload that carries a timestamp, one GPS fix and a list of beacon readings.
 * Moshi generates an adapter for each class, and @Keep keeps the classes from being removed by
 * shrinking.
 */
package de.mimetro.activecore.data.api.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ApiDeviceDataMessage(
    val timestamp: String,
    val gpsPosition: GpsPositionMessage,
    val beaconSignals: List<BeaconSignalMessage>) {

    @Keep
    @JsonClass(generateAdapter = true)
    data class GpsPositionMessage(
        val latitude: Double,
        val longitude: Double,
        val gpsAccuracy: Int = 0)

    /**
     * When the JSON omits them, gpsAccuracy becomes 0 and hardwareId becomes null.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class BeaconSignalMessage(
        val hardwareUUID: String,
        val hardwareMajorId: Int,
        val hardwareMinorId: Int,
        val distance: Double,
        val hardwareId: String? = null)
}
