/*
 * Serializable saved map view: center position, integer zoom level and bearing.
 */
package de.mimetro.activecore.data.database.dao.mapsettings

import kotlinx.serialization.Serializable

@Serializable
internal data class PreferencesMapRegion(
    val mapCenter: PreferencesPosition,
    val zoomLevel: Int,
    val bearing: Double,
)
