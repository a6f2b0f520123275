/*
 * Declares Retrofit calls to the account endpoints. One reads the device's category and resource
 * id, and the other deregisters the device by posting a string map as JSON. Both take the raw
 * Authorization header value and suspend.
 */
package de.mimetro.api.account

import androidx.annotation.Keep
import de.mimetro.api.account.model.ApiDeviceStatus
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface AccountService {
    // get device status (person, machine)
    @GET("/farmnet/v1/iot/account/status/device")
    suspend fun getDeviceStatus(
        @Header("Authorization") token: String,
    ): ApiDeviceStatus

    // deregister device
    @Headers("Content-Type:application/json")
    @POST("/farmnet/v1/iot/account/deregister/device")
    @Keep
    suspend fun deregister(
        @Header("Authorization") authToken: String,
        @Body request: Map<String, String>,
    )

}
