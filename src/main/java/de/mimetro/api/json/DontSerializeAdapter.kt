/*
 * Accepts any incoming value in its plain JSON form (map, list, string, number, boolean or null)
 * but turns every outgoing value into null, so qualified properties are effectively read-only.
 */
package de.mimetro.api.json

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Keep
class DontSerializeAdapter(private val moshi: Moshi) : JsonAdapter<Any?>() {

    override fun fromJson(reader: JsonReader): Any? {
        return reader.readJsonValue()
    }

    // The value itself is never written, only null
    override fun toJson(writer: JsonWriter, value: Any?) {
        // With a writer that skips nulls, the pending property name is dropped along with the
        // value.
        writer.nullValue()
        return
    }

}
