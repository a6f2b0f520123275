/*
 * Holds one culture decoded from JSON; every field defaults to null, so keys missing from the
 * payload leave that field null.
 */
package de.mimetro.api.seeds.model

import com.squareup.moshi.JsonClass

import de.mimetro.api.catalog.model.data.ApiHarvestType

@JsonClass(generateAdapter = true)
data class ApiCulture(
    val id: String? = null,
    val category: String? = null,
    val name: String? = null,
    val localizedCategory: String? = null,
    val harvestTypes: List<ApiHarvestType>? = null
)
