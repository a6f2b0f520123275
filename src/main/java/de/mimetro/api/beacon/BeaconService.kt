/*
 * Declares the beacon endpoints as a Retrofit interface for create, update, delete and list, each
 * a suspend call that takes the caller's full Authorization header value. Create, update and list
 * parse the reply into ApiBeacon models, while delete returns the raw response.
 */
package de.mimetro.api.beacon

import androidx.annotation.Keep
import de.mimetro.api.beacon.model.ApiBeacon
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path

interface BeaconService {

    @Keep
    @Headers("Content-Type:application/json")
    @POST("/farmnet/v1/iot/beacons")
    suspend fun create(@Header("Authorization") accessToken: String, @Body beacon: ApiBeacon): ApiBeacon

    @Keep
    @Headers("Content-Type:application/json")
    @PUT("/farmnet/v1/iot/beacons/{beaconPoiId}")
    suspend fun update(
        @Header("Authorization") accessToken: String,
        @Path("beaconPoiId") beaconPoiId: String,
        @Body beacon: ApiBeacon
    ): ApiBeacon

    /**
     * Returning Response<Unit> lets the caller read the status code, whereas the plain return
     * types of the other methods make Retrofit throw on a non-2xx reply.
     */
    @Keep
    @Headers("Content-Type:application/json")
    @DELETE("/farmnet/v1/iot/beacons/{beaconPoiId}")
    suspend fun delete(@Header("Authorization") accessToken: String, @Path("beaconPoiId") beaconPoiId: String): Response<Unit>

    @Keep
    @Headers("Content-Type:application/json")
    @GET("/farmnet/v1/iot/beacons")
    suspend fun getAllBeacons(@Header("Authorization") accessToken: String): List<ApiBeacon>
}
