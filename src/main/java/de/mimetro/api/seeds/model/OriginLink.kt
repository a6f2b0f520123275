/*
 * Origin reference holding an id plus the source it came from.
 */
package de.mimetro.api.seeds.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OriginLink(
    val id: String,
    val source: String
)
