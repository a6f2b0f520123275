package app.api2

import app.auth.ApiTokenMapper
import app.auth.AuthManager
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import app.main.viewmodel.MappingFunction
import app.startup.DispatchingMapper
import app.viewmodel2.MappingAdapter
import io.reactivex.SingleSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseApi(val authenticator: AuthManager) {

    /**
     * The block gets the token after ApiTokenMapper and BearerTokenFormatter have mapped it.
     */
    internal suspend fun <T> executeAuthorized(block: suspend (String) -> T): T {
        val signal = buildRequest { token ->
            rxSingle { block(token)!! }
        }
        // T is erased, so this cast never fails here; a wrong result type surfaces only where the
        // caller uses it.
        @Suppress("UNCHECKED_CAST")
        return signal.await() as T
    }

    /**
     * Runs a call of this API off the caller's thread; the call gets its token itself.
     */
    suspend fun <T> call(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

    // Fetches the token, formats it and runs the request with it;
    // failures are handed to AuthRetryHandler together with the request itself.
    fun buildRequest(c: Function1<String, *>) = authenticator.tokenProvider.get().map(MappingAdapter(ApiTokenMapper.INSTANCE, 24))
        .map(MappingFunction(BearerTokenFormatter.INSTANCE, 22))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .flatMap(DispatchingMapper(StringRequestMapper(c as Function1<String, SingleSource<Any>>), 20))
        .let { request ->
            request.onErrorResumeNext(
                MappingAdapter(AuthRetryHandler(this, request), 23)
            )
        }
}
