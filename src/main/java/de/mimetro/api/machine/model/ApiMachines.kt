/*
 * Wrapper for a list of machines under the JSON key content, which may be absent or null.
 */
package de.mimetro.api.machine.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiMachines(

  val content: List<ApiMachine>?,

)
