package app.beacon.api

import app.api2.BaseApi
import app.api2.ServiceDependencies
import app.auth.AuthManager
import app.beacon.IotRegistrationRepository
import de.mimetro.api.beacon.BeaconService

/**
 * Wraps BeaconService: execute runs a call with the current bearer token, retried through
 * BaseApi when the token is rejected.
 */
class BeaconApi(
    authManager: AuthManager,
    val registrationRepository: IotRegistrationRepository,
    val service: BeaconService,
    val dependencies: ServiceDependencies,
) : BaseApi(authManager) {

    suspend fun <T> execute(block: suspend (String) -> T): T = executeAuthorized(block)
}
