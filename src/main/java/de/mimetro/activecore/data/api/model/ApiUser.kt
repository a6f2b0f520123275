/*
 * API user record; of its fields, only firstName may be null.
 */
package de.mimetro.activecore.data.api.model

data class ApiUser(
    var id: String,
    var firstName: String?,
    var name: String,
)
