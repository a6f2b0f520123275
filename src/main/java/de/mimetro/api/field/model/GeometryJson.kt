/*
 * Raw GeoJSON-style geometry that GeometryMapper turns into ApiGeometry.
 */
package de.mimetro.api.field.model

import androidx.annotation.Keep

@Keep
data class GeometryJson(
    val type: String,
    val coordinates: List<List<List<Double>>>?,
)
