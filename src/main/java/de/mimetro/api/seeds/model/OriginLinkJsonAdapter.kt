/*
 * Reads and writes OriginLink as a JSON object with two required strings, "id" and "source". Each
 * key's value is read through one shared String adapter. Keys outside those two are skipped. A
 * null value fails when it is read, and an absent key fails after the object closes.
 */
package de.mimetro.api.seeds.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OriginLinkJsonAdapter(moshi: Moshi) : JsonAdapter<OriginLink>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "source")

    /**
     * One adapter serves both id and source, even though it was requested under the "id" name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): OriginLink {
        reader.beginObject()

        var id: String? = null
        var source: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected at once, naming the property in the error.
                    id = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    source = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("source", "source", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Both required values are checked in declaration order, so when both are absent the error
        // reports id.
        return OriginLink(
                id = id ?: run { throw Util.missingProperty("id", "id", reader) },
                source = source ?: run { throw Util.missingProperty("source", "source", reader) }
        )
    }

    /**
     * Rejects a null value; both properties are always written, id before source.
     */
    override fun toJson(writer: JsonWriter, link: OriginLink?) {
        if (link == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, link.id)
        writer.name("source")
        stringAdapter.toJson(writer, link.source)
        writer.endObject()
    }

    /**
     * Capacity 32 matches "GeneratedJsonAdapter(OriginLink)": 21 + 10 + 1.
     */
    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("OriginLink").append(')') }

}
