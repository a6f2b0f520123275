/*
 * Data class for a supply assignment: which supply is used, what kind it is, and how much is
 * applied per hectare, with value and unit.
 */
package de.mimetro.api.beacon.model

import com.squareup.moshi.JsonClass
import de.mimetro.api.model.ApiUnit

@JsonClass(generateAdapter = true)
data class ApiSupplyAssignment(
    val supplyAssignmentId: String?,
    val supplyId: String,
    val applicationAmountPerHa: Amount,
    val type: ApiSupplyAssignmentType
) {
    @JsonClass(generateAdapter = true)
    data class Amount(
        val value: Double,
        val unit: ApiUnit
    )
}
