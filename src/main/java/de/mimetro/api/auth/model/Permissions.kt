// Reads the "permissions" claim of an access token: one Permission JSON object per string.
package de.mimetro.api.auth.model

import com.squareup.moshi.Moshi
import java.io.IOException

private val permissionAdapter by lazy { Moshi.Builder().build().adapter(Permission::class.java) }

/** The claim's strings in their order, blank ones left out. */
internal fun fromStringArray(values: Array<String>): List<String> = values.filter { it.isNotBlank() }

/** Parses each string as a Permission; a string that is no valid Permission gives null. */
internal fun parseActions(values: List<String>): ArrayList<Permission?> =
    values.mapTo(ArrayList(values.size)) { json ->
        try {
            permissionAdapter.fromJson(json)
        } catch (e: IOException) {
            null
        } catch (e: RuntimeException) {
            null
        }
    }

/** Drops the entries that could not be parsed. */
internal fun parseActions(values: ArrayList<Permission?>): ArrayList<Permission> =
    values.filterNotNullTo(ArrayList(values.size))
