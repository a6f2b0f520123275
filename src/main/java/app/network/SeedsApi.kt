/*
 * Declares a Retrofit GET that syncs seeds, sends an Authorization bearer and a locale header, and
 * returns the seeds as a Single list. The default helper calls it with an empty since string and
 * both flags set to true.
 */
package app.network

import de.mimetro.api.seeds.model.ApiSeed
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import io.reactivex.Single

interface SeedsApi {
    @GET("/v1/seeds/sync")
    fun syncSeeds(
        @Header("Authorization") bearer: String,
        @Header("X-FARMNET-Locale") locale: String,
        @Query("changedOrCreatedSince") since: String,
        @Query("includeInactive") includeInactive: Boolean,
        @Query("withCultureDetails") withDetails: Boolean
    ): Single<List<ApiSeed>>

    object SeedsApiDefaults {
        @JvmStatic
        fun SeedsApi.syncSeeds(bearer: String, locale: String) =
            syncSeeds(bearer, locale, "", true, true)
    }
}
