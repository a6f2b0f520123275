/*
 * Lists the units a catalog entry can carry, grouped into mass, liquid, volume and count. Moshi's
 * default enum handling matches these constant names, so @Keep stops code shrinking from renaming
 * them.
 */
package de.mimetro.api.catalog.model

import androidx.annotation.Keep

@Keep
enum class CatalogApiUnit {
    // Mass (MASS_*) -----------------------------------------------------------------------------
    MASS_G,
    MASS_KG,
    MASS_DT,
    MASS_T,

    // Liquid (LIQUID_*) -------------------------------------------------------------------------
    LIQUID_ML,
    LIQUID_L,

    // Volume (VOLUME_*) -------------------------------------------------------------------------
    VOLUME_M3,

    // Quantity (QUANTITY_*) ---------------------------------------------------------------------
    QUANTITY_PIECE,
    QUANTITY_GRAIN,
    QUANTITY_UNIT,
}
