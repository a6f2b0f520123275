/*
 * Holds the access and refresh token pair, mapped from snake_case JSON keys by Moshi.
 */
package de.mimetro.api.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiToken(
    @Json(name = "access_token")
    @JvmField
    val accessToken: String,
    @Json(name = "refresh_token")
    @JvmField
    val refreshToken: String
)
