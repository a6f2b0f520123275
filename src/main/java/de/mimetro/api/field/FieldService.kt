/*
 * Declares the Retrofit endpoints that load fields: one field by id, the verbose list of fields,
 * or a list from any given URL. Each method returns an unexecuted Call that the caller must
 * execute or enqueue. The Authorization value is sent exactly as passed, so any scheme prefix must
 * already be in the string.
 */
package de.mimetro.api.field

import androidx.annotation.Keep

import de.mimetro.api.field.model.ApiField

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface FieldService {

    /**
     * fieldId is URL-encoded into the path, and the two flags go out as true or false query
     * values.
     */
    @Headers("Content-Type:application/json")
    @GET("/farmnet/v1/fields/{id}")
    @Keep
    fun getField(
        @Header("Authorization") authenticationToken: String,
        @Path("id") fieldId: String,
        @Query("includeGeometry") includeGeometry: Boolean,
        @Query("withInactive") withInactive: Boolean,
    ): Call<ApiField>

    /**
     * The locale goes in a custom header, not in the query.
     */
    @Headers("Content-Type:application/json")
    @GET("/farmnet/v1/verbosefields")
    @Keep
    fun getFields(
        @Header("Authorization") authenticationToken: String,
        @Header("X-FARMNET-Locale") locale: String,
        @Query("excludeInactive") excludeInactive: Boolean,
        @Query("showFieldThumbs") showFieldThumbs: Boolean,
        @Query("showCrops") showCrops: Boolean,
    ): Call<List<ApiField>>

    @GET
    @Keep
    fun getOfflineFields(
        @Url url: String,
    ): Call<List<ApiField>>
}
