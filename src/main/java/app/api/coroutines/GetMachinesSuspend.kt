package app.api.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("unused")
suspend fun getMachinesSuspend(api: RetrofitDevicesApi): Any? {
    // Returns Any?, so callers must cast the result themselves.
    return api.api.machineInboxApi.getAllMachines()
}

/**
 * The call above as the suspend block DeviceRepositoryImpl.fetchMachines hands to
 * rxSingle; the scope is not used.
 */
class FetchMachinesSuspend(
    private val api: RetrofitDevicesApi,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Any>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any>): Any? {
        val block: suspend () -> Any = { getMachinesSuspend(api)!! }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
