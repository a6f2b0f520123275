package de.mimetro.activecore.data.api.retrofit

import androidx.annotation.Keep
import okhttp3.MultipartBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import io.reactivex.Completable

/**
 * The API key, access token and image token all go as request headers, not as form fields. The
 * image is the only multipart part of the body.
 */
interface RetrofitImageCalls {
    /**
     * Upload a beacon image
     *
     * @param apiKey Api key
     * @param accessToken Access token
     * @param imageToken secret to upload an image
     * @param image image file
     */
    @Keep
    @Multipart
    @POST("v1/upload/image")
    fun postBeaconImage(
        @Header("X-Fn-ApiKey") apiKey: String,
        @Header("X-Fn-AccessToken") accessToken: String,
        @Header("X-Fn-ImageToken") imageToken: String,
        @Part image: MultipartBody.Part
    ): Completable
}
