/*
 * Serializable latitude/longitude pair stored together with a Long timestamp.
 */
package de.mimetro.activecore.data.database.dao.mapsettings

import kotlinx.serialization.Serializable

@Serializable
internal data class PreferencesPosition(
    val timestamp: Long,
    val latitude: Double,
    val longitude: Double,
)
