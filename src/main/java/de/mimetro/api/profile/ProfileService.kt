/*
 * Declares a suspending Retrofit POST that sends a string map as a JSON body, with the caller's
 * token as the Authorization header and changeGroup filling the path.
 */
package de.mimetro.api.profile

import androidx.annotation.Keep

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ProfileService {

    @Keep
    @POST("/farmnet/v1/iot/device/profile/{change}")
    @Headers("Content-Type:application/json")
    suspend fun updateUserProfile(
        @Header("Authorization") authToken: String,
        @Path("change") changeGroup: String,
        @Body body: Map<String, String>
    )
}
