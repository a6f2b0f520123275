package de.mimetro.api.person.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPerson(
    val id: String,
    val active: Boolean,
    val salutation: String?,
    val firstName: String?,
    val lastName: String,
    val archived: Boolean,
    val image: Image?
) {
    /**
     * originalUrl defaults to null, so JSON without that key still builds an Image.
     */
    @JsonClass(generateAdapter = true)
    data class Image(
        val url: String?,
        val originalUrl: String? = null,
    )
}
