/*
 * One timestamped position; both event time and coordinates are required.
 */
package de.mimetro.api.device.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ApiPosition(
    val eventTime: Date,
    val gpsPosition: ApiGpsPosition
)
