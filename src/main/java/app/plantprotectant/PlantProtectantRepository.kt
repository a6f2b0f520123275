package app.plantprotectant

import app.api2.BaseApi
import app.api2.ServiceDependencies
import app.auth.AuthManager
import io.reactivex.Observable
import zenlebex.PlantProtectantApi

/**
 * Plant protectant (zenlebex) catalog calls, authorized with the current bearer token.
 */
open class PlantProtectantRepository(
    authManager: AuthManager,
    val plantProtectantApi: PlantProtectantApi,
    val dependencies: ServiceDependencies,
) : BaseApi(authManager) {

    /** Emits the current token once; the load step that follows ignores the value. */
    fun prepareRequest(): Observable<*> = authenticator.tokenProvider.get().toObservable()

    /** Runs [request] with the formatted bearer token. */
    fun withAuthToken(request: (String) -> Any?) = buildRequest(request)
}
