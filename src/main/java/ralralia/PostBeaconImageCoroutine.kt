/*
 * Forwards to the service's postBeaconImage, moving the token ahead of the image name and part.
 */
package ralralia

import de.mimetro.api.ralralia.RalraLiaService
import okhttp3.MultipartBody

suspend fun RalraLiaService.postBeaconImage(
        beaconId: String,
        imageName: String,
        imagePart: MultipartBody.Part,
        token: String
) {
    postBeaconImage(beaconId, token, imageName, imagePart)
}
