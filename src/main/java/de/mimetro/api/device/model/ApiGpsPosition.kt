/*
 * One latitude and longitude pair; both values are required.
 */
package de.mimetro.api.device.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiGpsPosition(
    val latitude: Double,
    val longitude: Double
)
