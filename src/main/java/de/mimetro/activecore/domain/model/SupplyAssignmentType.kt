/*
 * Kinds of supply; SupplyAssignment parcels them by constant name.
 */
package de.mimetro.activecore.domain.model

import androidx.annotation.Keep

@Keep
enum class SupplyAssignmentType {
    WATER,
    PLANTPROTECTANT,
    SEED,
    FERTILIZER
}
