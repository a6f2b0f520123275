package app.soil

import de.mimetro.api.fertilizers.model.ApiFertilizer
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Retrofit service the component provides as soilService (SoilServiceFactory, fertilizerUrl): the
 * fertilizer catalog that SoilRepository, the app's FertilizerRepository, loads.
 */
interface SoilService {

    /**
     * Fertilizer catalog in the given locale. The path follows the seeds and zenlebex sync
     * endpoints ("/v1/seeds/sync", "/v1/zenlebex/sync"); the app code names no fertilizer path.
     */
    @GET("/v1/fertilizers/sync")
    fun syncFertilizers(
        @Header("Authorization") authorization: String,
        @Header("X-FARMNET-Locale") farmnetLocale: String,
        @Query("includeInactive") includeInactive: Boolean
    ): Single<List<ApiFertilizer>>
}
