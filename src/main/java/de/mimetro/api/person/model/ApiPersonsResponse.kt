/*
 * Wraps a response whose single list field holds the returned persons.
 */
package de.mimetro.api.person.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiPersonsResponse(
    val list: List<ApiPerson>
)
