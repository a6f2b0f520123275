// Beacon image upload (RalraLiaService) with the IoT API key and the current access token.
package ralralia

import app.api2.BaseApi
import app.auth.AuthManager
import app.beacon.IotRegistrationRepository
import de.mimetro.api.ralralia.RalraLiaService
import okhttp3.MultipartBody

/**
 * ServiceLocator builds it with the registration repository, which knows the API key of the
 * configured backend.
 */
class RalraLiaApi(
    authManager: AuthManager,
    val registrationRepository: IotRegistrationRepository,
    val service: RalraLiaService,
) : BaseApi(authManager) {

    /** The IoT API key sent with every upload. */
    val keyProvider: ApiKeyProvider = ApiKeyProvider { registrationRepository.accessToken }

    /** Uploads one image part for the beacon with the given server id. */
    suspend fun uploadImage(apiKey: String, beaconId: String, image: MultipartBody.Part) {
        executeAuthorized { token -> service.postBeaconImage(apiKey, token, beaconId, image) }
    }
}
