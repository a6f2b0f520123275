/*
 * Retrofit service with one suspend call that uploads an image as a multipart part to
 * v1/upload/image, sending the API key, access token and image token as headers.
 */
package de.mimetro.api.ralralia

import androidx.annotation.Keep
import okhttp3.MultipartBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface RalraLiaService {

    @Keep
    @Multipart
    @POST("v1/upload/image")
    suspend fun postBeaconImage(
        @Header("X-Fn-ApiKey") apiKey: String,
        @Header("X-Fn-AccessToken") accessToken: String,
        @Header("X-Fn-ImageToken") imageToken: String,
        @Part image: MultipartBody.Part,
    )
}
