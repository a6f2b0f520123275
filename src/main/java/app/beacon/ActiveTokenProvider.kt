// The name GetTokenContinuation.kt uses for IotRegistrationRepository.
package app.beacon

typealias ActiveTokenProvider = IotRegistrationRepository
