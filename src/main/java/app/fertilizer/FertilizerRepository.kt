package app.fertilizer

import app.api2.BaseApi
import app.api2.ServiceDependencies
import app.auth.AuthManager
import io.reactivex.Observable

/**
 * Fertilizer catalog calls, authorized with the current bearer token.
 */
class FertilizerRepository(
    authManager: AuthManager,
    val fertilizerService: FertilizerService,
    val dependencies: ServiceDependencies,
) : BaseApi(authManager) {

    /** Emits the current token once; the load step that follows ignores the value. */
    fun prepareRequest(): Observable<*> = authenticator.tokenProvider.get().toObservable()

    /** Runs [request] with the formatted bearer token. */
    fun withAuthToken(request: (String) -> Any?) = buildRequest(request)
}
