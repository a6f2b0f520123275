package app.gui.registration

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body that registers the device with [code]; an error (for example the HTTP error of a
 * wrong TAN) is thrown to the caller. [completion] is unused and may be null.
 */
class RegisterViewModelRegisterDeviceCoroutine(
    private val viewModel: RegisterViewModel,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        viewModel.registerDeviceCoroutine(code)
        return Unit
    }
}

/**
 * Coroutine body that ends the session the server refused. [completion] is unused and may be null.
 */
class RegisterViewModelLogoutCoroutine(
    private val viewModel: RegisterViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.logoutCoroutine()
    }
}
