package ralralia

import de.mimetro.api.ralralia.RalraLiaService
import oh.w_2

suspend fun RalraLiaService.postBeaconImage(
        beaconId: String,
        imageName: String,
        imagePart: w_2.c_2,
        token: String
) {
    // The underlying call takes the token second, before the image name.
    postBeaconImage(beaconId, token, imageName, imagePart)
}
