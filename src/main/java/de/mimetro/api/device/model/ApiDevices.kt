/*
 * Wrapper object whose required devices key holds the device list.
 */
package de.mimetro.api.device.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiDevices(
    val devices: List<ApiDevice>
)
