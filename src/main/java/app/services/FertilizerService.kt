// Image lookup of the backend (addresses of resource images), as the presenters hold it.
package app.services

import de.mimetro.api.image.model.FetchImageData
import de.mimetro.api.image.model.ImageData
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Image lookup of the backend: the image addresses of a set of resources (machines, persons, ...),
 * scaled to the requested width. ImagePresenter and machine.inbox.InboxService hold it as their
 * image service; the component builds it as app.fertilizer.FertilizerService.
 */
interface FertilizerService {

    /**
     * One entry per resource that has an image; resources without one are left out. The app code
     * names no path for this call.
     */
    @POST("v1/images")
    suspend fun fetchImages(
        @Header("Authorization") authorization: String,
        @Body fetchImageData: FetchImageData,
    ): List<ImageData>
}
