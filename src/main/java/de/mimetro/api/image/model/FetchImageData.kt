/*
 * Request payload naming image resources by kind and id, with scaleToWidth defaulting to 500.
 */
package de.mimetro.api.image.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchImageData(
    val resourceType: ApiImageResourceType,
    val resourceIds: Set<String>,
    val scaleToWidth: Int = 500
)
