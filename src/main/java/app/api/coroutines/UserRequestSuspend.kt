/*
 * Looks up the person or machine a device status refers to and reduces it to an ApiUser, wrapped
 * as a suspend block that an Rx bridge starts with its own continuation.
 */
package app.api.coroutines

import de.mimetro.activecore.data.api.model.ApiUser
import core.model.DeviceStatusWrapper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("unused")
suspend fun userRequestSuspend(
    request: DeviceStatusWrapper,
    api: UserApiImpl
) : ApiUser {
    return when (request.kind) {
        DeviceStatusWrapper.Kind.PERSON -> api.api.personApi.getPersonV1(request.id).run {
            ApiUser(uid, firstName, lastName)
        }
        DeviceStatusWrapper.Kind.MACHINE -> api.api.machineInboxApi.getMachine(request.id).run {
            // Machines carry no first name; a missing uid falls back to the requested id and a
            // missing name to an empty string, so a machine with id m1 and neither field becomes
            // ApiUser(m1, null, "").
            ApiUser(uid ?: request.id, null, name ?: "")
        }
    }
}

/**
 * The call above as the suspend block DeviceStatusRepositoryImpl.observeDeviceStatus hands to
 * rxSingle; the scope is not used.
 */
class UserRequestSuspend(
    private val request: DeviceStatusWrapper,
    private val api: UserApiImpl,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Any>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any>): Any? {
        val block: suspend () -> Any = { userRequestSuspend(request, api)!! }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
