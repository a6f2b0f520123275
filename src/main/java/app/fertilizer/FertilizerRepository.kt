package app.fertilizer

import app.api2.BaseApi
import app.api2.ServiceDependencies
import app.auth.AuthManager
import app.soil.SoilService
import io.reactivex.Observable

/**
 * Fertilizer catalog calls, authorized with the current bearer token. ServiceLocator builds it as
 * wb.SoilRepository from the component's soilService.
 */
open class FertilizerRepository(
    authManager: AuthManager,
    val fertilizerService: SoilService,
    val dependencies: ServiceDependencies,
) : BaseApi(authManager) {

    /** Emits the current token once; the load step that follows ignores the value. */
    fun prepareRequest(): Observable<*> = authenticator.tokenProvider.get().toObservable()

    /** Runs [request] with the formatted bearer token. */
    fun withAuthToken(request: (String) -> Any?) = buildRequest(request)
}
