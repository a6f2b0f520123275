/*
 * Carries the single error string from an authentication error response body.
 */
package de.mimetro.api.auth.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AuthErrorBody(
    @JvmField
    val error: String
)
