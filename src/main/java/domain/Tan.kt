// Domain form of a device TAN and its registration state, as mapped from ApiTan by doDomain.
package domain

/**
 * The fields are taken over from the API as they come, so each may be null; the status is always
 * set, with UNKNOWN for a missing or unrecognized one.
 */
data class Tan(
    val deviceId: String?,
    val tan: String?,
    val registrationStatus: RegistrationStatus,
    val resourceId: String?,
) {
    enum class RegistrationStatus {
        REGISTERED,
        DEREGISTERED,
        REGISTRATION_PENDING,
        UNKNOWN,
    }
}
