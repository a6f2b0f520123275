/*
 * Names the four kinds of supply that ApiSupplyAssignment.type can hold.
 */
package de.mimetro.api.beacon.model

import androidx.annotation.Keep

@Keep
enum class ApiSupplyAssignmentType {
    WATER, PLANTPROTECTANT, SEED, FERTILIZER
}
