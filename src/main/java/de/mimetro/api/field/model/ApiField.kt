/*
 * Models a field as read from the field endpoints, with nested farm, crop and geometry data. Only
 * id is required, and every other property may be null. Geometry is the sealed ApiGeometry, which
 * GeometryMapper builds from a GeometryJson. Usage and SoilType constants are matched to payload
 * strings by name.
 */
package de.mimetro.api.field.model

import androidx.annotation.Keep

@Keep
data class ApiField(
    val id: String,
    val number: String?,
    val name: String?,
    val usage: Usage?,
    val farmableAreaInHa: Float?,
    val geometry: ApiGeometry?,
    val farm: Farm?,
    val soilType: SoilType?,
    val currentCrop: ApiCurrentCrop?,
) {
    @Keep
    enum class Usage {
        CROPLAND,
        FARMYARD,
        FOREST,
        GRASSLAND,
        PASTURE,
        WATER;
    }

    /**
     * Renaming any constant changes which payload string it matches.
     */
    @Keep
    enum class SoilType {
        /**
         * EMPTY is a real value, distinct from a null soilType.
         */
        EMPTY,
        SAND,
        WEAK_SILTY_SAND,
        SILTY_SAND,
        STRONG_SILTHY_SAND,
        WEAK_LOAMY_SAND,
        LOAMY_SAND,
        WEAK_CLAYEY_SAND,
        SILTY_LOAMY_SAND,
        STRONG_LOAMY_SAND,
        CLAYEY_SAND,
        WEAK_SANDY_LOAM,
        SANDY_LOAM,
        STRONG_SANDY_LOAM,
        STRONG_SANDY_CLAY,
        SILT,
        SANDY_SILT,
        LOAMY_SILT,
        SANDY_LOAMY_SILT,
        WEAK_CLAYEY_SILT,
        CLAYED_SILT,
        STRONG_CLAYEY_SILT,
        SILTY_CLAYEY_LOAM,
        SILTY_LOAM,
        WEAK_CLAYEY_LOAM,
        CLAYEY_LOAM,
        SANDY_CLAYEY_LOAM,
        LOAM,
        SANDY_CLAY,
        WEAK_SANDY_CLAY,
        LOAMY_CLAY,
        WEAK_SILTY_CLAY,
        SILTY_CLAY,
        STRONG_SILTY_CLAY,
        CLAY;
    }

    /**
     * The id and name fall back to empty strings when they are not supplied, unlike the nullable
     * siblings.
     */
    @Keep
    data class Farm(
        val id: String = "",
        val name: String = "",
    )

    @Keep
    data class ApiCurrentCrop(
        val name: String?,
        val abbrFruit: String?,
        val colour: String?,
    )
}
