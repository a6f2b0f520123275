// Suspendable request that sets the device's profile type through the profile API.
package app.profile.api

import app.profile.model.ApiProfileType
import gc.ReportRepository
import kotlin.coroutines.Continuation

/**
 * Posts [profileType] (as "profileType" in the body) to the "type" group of the device profile
 * with the bearer token it is invoked with. Callers pass it to [ReportRepository.execute];
 * [completion] is null there.
 */
class UpdateProfileTypeCoroutine(
    val api: ReportRepository,
    val profileType: ApiProfileType,
    val completion: Continuation<*>?,
) : suspend (String) -> Unit {

    override suspend fun invoke(token: String) {
        api.profileService.updateUserProfile(token, "type", mapOf("profileType" to profileType.value))
    }
}
