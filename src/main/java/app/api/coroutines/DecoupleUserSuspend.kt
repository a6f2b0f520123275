package app.api.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("unused")
suspend fun decoupleUserSuspend(api: UserApiImpl) {
    // Any value from this call is discarded; the function returns Unit.
    api.api.accountApi.decoupleUser()
}

/**
 * The call above as the suspend block DeviceStatusRepositoryImpl.fetchUserProfileFromNFC hands to
 * rxCompletable; the scope is not used.
 */
class DecoupleUserSuspend(
    private val api: UserApiImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { decoupleUserSuspend(api) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
