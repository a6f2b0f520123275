/*
 * Models one device TAN record from the device API as JSON; every field, including the
 * registration status, may be null.
 */
package de.mimetro.api.device.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiTan(
    val deviceId: String?,
    val tan: String?,
    val registrationStatus: RegistrationStatus?,
    val resourceId: String?,
) {

    @Keep
    enum class RegistrationStatus {
        REGISTERED,
        DEREGISTERED,
        REGISTRATION_PENDING,
    }
}
