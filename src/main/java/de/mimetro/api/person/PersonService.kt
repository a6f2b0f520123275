// Retrofit calls for the persons of the account.
package de.mimetro.api.person

import de.mimetro.api.person.model.ApiPerson
import de.mimetro.api.person.model.ApiPersonsResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Persons of the account, against baseUrl (PersonServiceFactory). The app code names no paths for
 * these calls; they follow the /farmnet/v1 fields calls.
 */
interface PersonService {

    /** At most [limit] persons. */
    @GET("/farmnet/v1/persons")
    suspend fun getPersons(
        @Header("Authorization") authorization: String,
        @Query("limit") limit: Int,
    ): ApiPersonsResponse

    /** One person by id. */
    @GET("/farmnet/v1/persons/{personId}")
    suspend fun getPerson(
        @Header("Authorization") authorization: String,
        @Path("personId") personId: String,
    ): ApiPerson
}
