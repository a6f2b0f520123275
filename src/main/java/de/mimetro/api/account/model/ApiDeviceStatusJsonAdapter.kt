/*
 * Reads and writes ApiDeviceStatus as a JSON object with the keys category and resourceId, handing
 * each value to an adapter taken from the given Moshi. fromJson collects both fields in one pass,
 * in any key order, and builds the status only at the end, so a missing or null field raises an
 * error instead of getting a default.
 */
package de.mimetro.api.account.model

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

class ApiDeviceStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiDeviceStatus>() {

    /**
     * selectName returns the position in this list, so 0 means category and 1 means resourceId;
     * reordering the names here requires changing the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "resourceId")

    private val categoryAdapter: JsonAdapter<ApiDeviceStatus.Category> =
        moshi.adapter(ApiDeviceStatus.Category::class.java,
            emptySet(), "category")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java,
            emptySet(), "resourceId")

    override fun fromJson(reader: JsonReader): ApiDeviceStatus {
        var category: ApiDeviceStatus.Category? = null
        var resourceId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once. If a key appears twice, the later value
                // wins.
                0 -> category = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "category", "category", reader)
                1 -> resourceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "resourceId", "resourceId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiDeviceStatus(
            category = category ?: throw Util.missingProperty("category", "category", reader),
            resourceId = resourceId ?: throw Util.missingProperty("resourceId", "resourceId", reader)
        )
    }

    /**
     * Both fields are always written, category first.
     */
    override fun toJson(writer: JsonWriter, value_: ApiDeviceStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.name("resourceId")
        stringAdapter.toJson(writer, value_.resourceId)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("ApiDeviceStatus")
            append(')')
        }
    }
}
