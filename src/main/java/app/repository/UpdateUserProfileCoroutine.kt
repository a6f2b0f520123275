/*
 * Changes the profile type on the server by mapping the core ProfileType to its ApiProfileType and
 * executing an UpdateProfileTypeCoroutine through the profile API.
 */
package app.repository

import app.profile.api.UpdateProfileTypeCoroutine
import app.profile.model.ApiProfileType
import core.model.DeviceSnapshot

suspend fun updateUserProfileCoroutine(repository: UserRepositoryImpl, userType: DeviceSnapshot.ProfileType) {
    repository.apiClient.profileApi.let { api ->
        api.execute(UpdateProfileTypeCoroutine(
            api,
            when (userType) {
                // The when is an argument, so it must stay exhaustive: a new ProfileType breaks
                // compilation until it is mapped here.
                DeviceSnapshot.ProfileType.MACHINE -> ApiProfileType.MACHINE
                DeviceSnapshot.ProfileType.PERSON -> ApiProfileType.PERSON
                DeviceSnapshot.ProfileType.SCALE -> ApiProfileType.SCALE
                DeviceSnapshot.ProfileType.HARVESTER -> ApiProfileType.HARVESTER
            },
            null
        ))
    }
}
