/*
 * One image entry: resource id, image key and URL, all required.
 */
package de.mimetro.api.image.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageData(
    val resourceId: String,
    val imageKey: String,
    val imageUrl: String
)
