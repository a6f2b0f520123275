// Person calls (PersonService) authorized with the current bearer token; ServiceLocator's personApi.
package de.mimetro.api.person

import app.api2.BaseApi
import app.auth.AuthManager
import de.mimetro.api.person.model.ApiPerson

class PersonApi(
    authManager: AuthManager,
    val personService: PersonService,
) : BaseApi(authManager) {

    /** At most [limit] persons of the account. */
    suspend fun getPersons(limit: Int): List<ApiPerson> =
        executeAuthorized { token -> personService.getPersons(token, limit).list }

    /** One person by id. */
    suspend fun getPersonV1(personId: String): ApiPerson =
        executeAuthorized { token -> personService.getPerson(token, personId) }
}
