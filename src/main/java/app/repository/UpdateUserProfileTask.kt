// Suspendable task of DeviceRepositoryImpl.updateProfile that sends the profile type to the backend.
package app.repository

import core.model.DeviceSnapshot
import kotlin.coroutines.Continuation

/**
 * Runs updateUserProfileCoroutine for one repository and profile type. Java callers pass a null
 * completion, as the task is started through FlowCaster.toFlow.
 */
class UpdateUserProfileCoroutine(
    val repository: DeviceRepositoryImpl,
    val userType: DeviceSnapshot.ProfileType,
    val completion: Continuation<*>?,
) {
    suspend fun run() = updateUserProfileCoroutine(repository, userType)
}
