/*
 * Field geometry as a sealed hierarchy whose only subtype is Polygon.
 */
package de.mimetro.api.field.model

import androidx.annotation.Keep

@Keep
sealed class ApiGeometry {

    @Keep
    data class Coordinate(
        val latitude: Double,
        val longitude: Double,
    )

    /**
     * The holes list may be empty.
     */
    data class Polygon(
        val coordinates: List<Coordinate>,
        val holes: List<List<Coordinate>>,
    ) : ApiGeometry()
}
