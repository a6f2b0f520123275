// Account calls (AccountService) authorized with the current bearer token; ServiceLocator's accountApi.
package nb

import app.api2.BaseApi
import app.auth.AuthManager
import de.mimetro.api.account.AccountService
import de.mimetro.api.account.model.ApiDeviceStatus

class AccountRepository(
    authManager: AuthManager,
    val accountService: AccountService,
) : BaseApi(authManager) {

    /** Status of this device: the profile (person or machine) it is coupled to. */
    suspend fun getDeviceStatus(): ApiDeviceStatus =
        executeAuthorized { token -> accountService.getDeviceStatus(token) }

    /** Deregisters this device from its account; the request body carries no fields. */
    suspend fun decoupleUser() {
        executeAuthorized { token -> accountService.deregister(token, emptyMap()) }
    }
}
