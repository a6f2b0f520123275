package app.api.coroutines

import de.mimetro.activecore.data.api.model.ApiUser
import core.model.DeviceStatusWrapper

@Suppress("unused")
suspend fun userRequestSuspend(
    request: DeviceStatusWrapper,
    api: UserApiImpl
) : ApiUser {
    // This when covers every Kind, so adding a Kind stops this compiling until it is handled.
    return when (request.kind) {
        DeviceStatusWrapper.Kind.PERSON -> api.api.personApi.getPersonV1(request.id).run {
            ApiUser(uid, firstName, lastName)
        }
        DeviceStatusWrapper.Kind.MACHINE -> api.api.machineInboxApi.getMachine(request.id).run {
            // A machine gets no first name. A null uid falls back to the requested id, and a null
            // name becomes "".
            ApiUser(uid ?: request.id, null, name ?: "")
        }
    }
}
