package xb

import app.api2.BaseApi
import app.api2.ServiceDependencies
import app.auth.AuthManager
import de.mimetro.api.field.FieldService
import de.mimetro.api.field.model.ApiField
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * Field calls authorized with the current bearer token. The last loaded list is kept so callers
 * can show it first and fall back to it when a request fails.
 */
open class FieldApi(
    authManager: AuthManager,
    val fieldService: FieldService,
    val dependencies: ServiceDependencies,
) : BaseApi(authManager) {

    private val lastFields = BehaviorSubject.create<List<ApiField>>()

    /** The last loaded field list, if any, then completes. */
    fun subject(): Observable<List<ApiField>> =
        Observable.defer { lastFields.value?.let { Observable.just(it) } ?: Observable.empty() }

    fun execute(query: FieldQuery): Single<List<ApiField>> {
        @Suppress("UNCHECKED_CAST")
        val request = buildRequest(query) as Single<List<ApiField>>
        return request.doOnSuccess { lastFields.onNext(it) }
    }
}
