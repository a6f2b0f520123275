package de.mimetro.api.device

import de.mimetro.api.device.model.ApiDevices
import de.mimetro.api.device.model.ApiPositions
import de.mimetro.api.device.model.ApiTanResponse
import io.reactivex.Completable
import qb.PocketJwtClaims
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Device calls against baseUrl (DeviceServiceFactory). The app code names no paths for the device
 * lists and the position history; these follow the account's other /farmnet/v1/iot calls.
 */
interface DeviceService {

    /**
     * Sends the last will of this device (account, device and resource claims, stamped with the
     * client name) to the configured last-will topic when its refresh token was rejected.
     * The topic is the address posted to (ApiConfiguration.getLastWillTopic); a relative one is
     * resolved against baseUrl.
     */
    @POST
    fun lastWill(@Url topic: String, @Body claims: PocketJwtClaims): Completable

    /** The active devices of the account with their status and current profile. */
    @GET("/farmnet/v1/iot/devices")
    suspend fun readServerDevices(
        @Header("Authorization") authorization: String,
    ): ApiDevices

    /** Positions of one device since the given time (ISO-8601, UTC). */
    @GET("/farmnet/v1/iot/devices/{deviceId}/positions")
    suspend fun fetchDevicePositions(
        @Header("Authorization") authorization: String,
        @Path("deviceId") deviceId: String,
        @Query("from") from: String,
    ): ApiPositions

    /** The account's devices with their TANs (telematics). */
    @GET("/farmnet/v1/iot/devices/tans")
    suspend fun getDeviceTanList(
        @Header("Authorization") authorization: String,
    ): ApiTanResponse
}
