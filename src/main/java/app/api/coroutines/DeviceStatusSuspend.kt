package app.api.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("unused")
suspend fun deviceStatusSuspend(api: UserApiImpl): Any? {
    // Returns Any?, so callers must cast the result themselves.
    return api.api.accountApi.getDeviceStatus()
}

/**
 * The call above as the suspend block DeviceStatusRepositoryImpl.fetchDeviceStatuses hands to
 * rxSingle; the scope is not used.
 */
class DeviceStatusSuspend(
    private val api: UserApiImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Any>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any>): Any? {
        val block: suspend () -> Any = { deviceStatusSuspend(api)!! }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
