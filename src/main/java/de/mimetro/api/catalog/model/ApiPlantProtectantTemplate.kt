/*
 * Data class for a plant protectant catalog entry; three properties read lowercase JSON keys
 * through @Json, and number, approvedForFruits and approvalNumber may be null.
 */
package de.mimetro.api.catalog.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPlantProtectantTemplate(
    val id: String,
    val number: String?,
    @Json(name = "tradename") val tradeName: String,
    val scope: ApiPlantProtectantScope,
    @Json(name = "approvedforfruits") val approvedForFruits: String?,
    val unit: CatalogApiUnit,
    @Json(name = "approvalnumber") val approvalNumber: String?
)
