// Device profile calls (ProfileService) with the current bearer token; ServiceLocator's profileApi.
package gc

import app.api2.BaseApi
import app.auth.AuthManager
import de.mimetro.api.profile.ProfileService

class ReportRepository(
    authManager: AuthManager,
    val profileService: ProfileService,
) : BaseApi(authManager) {

    /** Runs [block] with the formatted bearer token, retried once the token is refreshed. */
    suspend fun <T> execute(block: suspend (String) -> T): T = executeAuthorized(block)
}
