// Reads whether a Moshi JsonWriter is in map-key position (its package-private promoteValueToName flag).
package de.mimetro.api.json

import com.squareup.moshi.JsonWriter

private val promoteValueToNameField by lazy {
    JsonWriter::class.java.getDeclaredField("promoteValueToName").apply { isAccessible = true }
}

/** True while the next value the writer receives becomes a map key (see JsonWriter.promoteValueToName). */
internal val JsonWriter.promoteValueToName: Boolean
    get() = promoteValueToNameField.getBoolean(this)
