/*
 * A device: id, metadata and status are required; position id and profile may be null.
 */
package de.mimetro.api.device.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiDevice(
    val deviceId: String,
    val metadata: ApiDeviceMetadata,
    val status: Status,
    val positionId: String?,
    val currentProfile: String?
) {

    @JsonClass(generateAdapter = true)
    data class ApiDeviceMetadata(val name: String)

    @Keep
    enum class Status(val status: String) {
        UNKNOWN("unknown"),
        DEAD_SPOT("deadspot"),
        ONLINE("online"),
        OFFLINE("offline")
    }
}
