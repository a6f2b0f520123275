/*
 * Converts ApiPlantProtectant.Catalog to and from a JSON object that holds a single id key. It
 * reads that key through a string adapter and ignores every other key.
 */
package de.mimetro.api.zenlebex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiPlantProtectant_CatalogJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiPlantProtectant.Catalog>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")

    /**
     * Returns a Catalog even when id is missing, with id left null.
     */
    override fun fromJson(reader: JsonReader): ApiPlantProtectant.Catalog? {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key other than id is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return ApiPlantProtectant.Catalog(
            id
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiPlantProtectant.Catalog?
    ) {
        // Null is only written through a nullSafe() wrapper; a direct call with null throws.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * The initial capacity of 48 equals the length of the finished text.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
            .append("ApiPlantProtectant.Catalog")
        append(')')
    }
}
