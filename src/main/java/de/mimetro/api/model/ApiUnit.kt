/*
 * Lists the mass, volume and quantity units that the API model uses, with @Keep protecting the
 * constants from code shrinking.
 */
package de.mimetro.api.model

import androidx.annotation.Keep

@Keep
enum class ApiUnit {
    // mass
    MASS_G,
    MASS_KG,
    MASS_DT,
    MASS_T,

    // volume
    VOLUME_M3,
    LIQUID_L,
    LIQUID_ML,

    // quantity
    QUANTITY_PIECE,
    QUANTITY_UNIT,
    QUANTITY_GRAIN
}
