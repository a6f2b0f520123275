/*
 * Holds the land-use categories, kept intact by the Keep annotation.
 */
package de.mimetro.core.domain.model.farmactivity

import androidx.annotation.Keep

class XlsApiField {

    @Keep
    enum class UsageType {
        FIELD,
        PASTURE,
        GRASSLAND,
        FOREST,
        FARMPATH,
        WATER
    }
}
