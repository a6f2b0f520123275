/*
 * Passes values between JSON and plain Kotlin types, choosing the writer overload by runtime
 * class, with null always written out. Reading yields the raw JSON value. Any type not covered by
 * a branch writes nothing.
 */
package de.mimetro.api.json

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import okio.BufferedSource

@Keep
class SerializeNullsAdapter(private val moshi: Moshi) : JsonAdapter<Any?>() {

    override fun fromJson(reader: JsonReader): Any? {
        return reader.readJsonValue()
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        when (value) {
            null -> {
                // Writes null even when the writer itself skips nulls
                moshi.adapter(Any::class.java).serializeNulls().toJson(writer, value)
                return
            }
            is Boolean -> {
                writer.value(value)
                return
            }
            is String -> {
                writer.value(value)
                return
            }
            is Double -> {
                // Double and Long are tested before the general Number branch so they reach their
                // own overloads; a NaN or infinite Double is rejected by a non-lenient writer.
                writer.value(value)
                return
            }
            is Long -> {
                writer.value(value)
                return
            }
            is Number -> {
                writer.value(value)
                return
            }
            is BufferedSource -> {
                // Raw JSON cannot act as a map key, since keys must be strings, so this fails fast
                // and reports the current path.
                if (writer.promoteValueToName) {
                    throw IllegalStateException("BufferedSource cannot be used as a map key in JSON at path ${writer.path}")
                }
                // Copies every byte of the source into the output unchanged as raw JSON, consuming
                // the source and closing the value sink afterwards.
                writer.valueSink().use { value.readAll(it) }
                return
            }
            else -> return
        }
    }

}
