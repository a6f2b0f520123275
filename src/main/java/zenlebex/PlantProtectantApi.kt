/*
 * Retrofit endpoint that fetches the plant protectant list as an RxJava Single, sending
 * authorization and locale headers and an includeInactive query flag.
 */
package zenlebex

import de.mimetro.api.zenlebex.model.ApiPlantProtectant
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import io.reactivex.Single

/**
 * Endpoints of the plant protectant api.
 */
interface PlantProtectantApi {

    @GET("/v1/zenlebex/sync")
    fun syncZenleBex(
        @Header("Authorization") authorization: String,
        @Header("X-FARMNET-Locale") farmnetLocale: String,
        @Query("includeInactive") includeInactive: Boolean
    ): Single<List<ApiPlantProtectant>>

}
