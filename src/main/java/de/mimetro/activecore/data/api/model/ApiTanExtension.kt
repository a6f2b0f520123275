/*
 * Copies an API TAN record into the domain Tan, keeping deviceId, tan and resourceId unchanged.
 */
package de.mimetro.activecore.data.api.model

import de.mimetro.api.device.model.ApiTan
import domain.Tan

fun ApiTan.doDomain(): Tan {
    // Any status other than these three falls back to UNKNOWN, so the mapping never fails.
    val mappedRegistrationStatus = when (registrationStatus) {
        ApiTan.RegistrationStatus.REGISTERED -> Tan.RegistrationStatus.REGISTERED
        ApiTan.RegistrationStatus.DEREGISTERED -> Tan.RegistrationStatus.DEREGISTERED
        ApiTan.RegistrationStatus.REGISTRATION_PENDING -> Tan.RegistrationStatus.REGISTRATION_PENDING
        else -> Tan.RegistrationStatus.UNKNOWN
    }
    return Tan(
        deviceId = deviceId,
        tan = tan,
        registrationStatus = mappedRegistrationStatus,
        resourceId = resourceId,
    )
}
