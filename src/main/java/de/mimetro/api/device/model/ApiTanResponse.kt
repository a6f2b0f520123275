/*
 * Holds the devices list of ApiTan records; the list itself is non-null.
 */
package de.mimetro.api.device.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiTanResponse(val devices: List<ApiTan>)
