/*
 * Data class for a fertilizer catalog entry; @Json maps the JSON key tradename onto tradeName, and
 * only number may be null.
 */
package de.mimetro.api.catalog.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.mimetro.api.catalog.model.data.Nutrients

@JsonClass(generateAdapter = true)
data class ApiFertilizerTemplate(
    val id: String,
    @Json(name = "tradename") val tradeName: String,
    val method: String,
    val number: String?,
    val nutrients: Nutrients,
    val unit: CatalogApiUnit
)
