/*
 * Reads and writes Link as a JSON object with one required string "id". Unknown keys are skipped,
 * an explicit null id fails right away, and a missing id fails once the object ends.
 */
package de.mimetro.api.seeds.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkJsonAdapter(moshi: Moshi) : JsonAdapter<Link>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): Link {
        reader.beginObject()

        var id: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Explicit JSON null for id is an error here, unlike the nullable fields in
                    // ApiSeed.
                    id = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Checked only after the whole object is read, so id may appear at any position among
        // other keys.
        return Link((id ?: run { throw Util.missingProperty("id", "id", reader) }))
    }

    override fun toJson(writer: JsonWriter, link: Link?) {
        if (link == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, link.id)
        writer.endObject()
    }

    /**
     * Capacity 26 matches "GeneratedJsonAdapter(Link)": 21 + 4 + 1.
     */
    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(").append("Link").append(')') }

}
