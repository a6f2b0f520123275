/*
 * Holds one seed decoded from JSON, nesting an ApiCulture and four ApiUnit values; all thirteen
 * fields are nullable with null defaults, so any key may be absent.
 */
package de.mimetro.api.seeds.model

import com.squareup.moshi.JsonClass

import de.mimetro.api.model.ApiUnit

@JsonClass(generateAdapter = true)
data class ApiSeed(
    val id: String? = null,
    val active: Boolean? = null,
    val catalog: Link? = null,
    val culture: ApiCulture? = null,
    val deleted: Boolean? = null,
    val harvestUnit: ApiUnit? = null,
    val unit: ApiUnit? = null,
    val isOwnSeed: Boolean? = null,
    val name: String? = null,
    val number: String? = null,
    val origin: OriginLink? = null,
    val stockyardUnit: ApiUnit? = null,
    val harvestStockyardUnit: ApiUnit? = null
)
