/*
 * Positions of one device, plus an optional nextPage string.
 */
package de.mimetro.api.device.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPositions(
    val positions: List<ApiPosition>,
    val nextPage: String?
)
