package app.repository

import app.profile.api.UpdateProfileTypeCoroutine
import app.profile.model.ApiProfileType
import core.model.DeviceSnapshot

suspend fun updateUserProfileCoroutine(repository: UserRepositoryImpl, userType: DeviceSnapshot.ProfileType) {
    repository.apiClient.profileApi.let { api ->
        api.execute(UpdateProfileTypeCoroutine(
            api,
            when (userType) {
                DeviceSnapshot.ProfileType.Machine -> ApiProfileType.MACHINE
                DeviceSnapshot.ProfileType.Person -> ApiProfileType.PERSON
                DeviceSnapshot.ProfileType.Scale -> ApiProfileType.SCALE
                DeviceSnapshot.ProfileType.Harvester -> ApiProfileType.HARVESTER
            },
            null
        ))
    }
}
