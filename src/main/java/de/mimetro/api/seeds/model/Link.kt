/*
 * Single-id reference to another record, decoded by LinkJsonAdapter.
 */
package de.mimetro.api.seeds.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Link(val id: String)
