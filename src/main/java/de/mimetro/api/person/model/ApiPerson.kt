/*
 * Holds one person as the API sends it, with an optional image made of nullable URLs. Moshi
 * generates the JSON adapters, and @JvmField exposes each property as a plain Java field.
 */
package de.mimetro.api.person.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPerson(
    @JvmField
    val id: String,
    @JvmField
    val active: Boolean,
    @JvmField
    val salutation: String?,
    @JvmField
    val firstName: String?,
    @JvmField
    val lastName: String,
    @JvmField
    val archived: Boolean,
    @JvmField
    val image: Image?
) {
    @JsonClass(generateAdapter = true)
    data class Image(
        @JvmField
        val url: String?,
        @JvmField
        val originalUrl: String? = null,
    )
}
