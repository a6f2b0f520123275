/*
 * Reads and writes ApiPositions: positions is a required list, each element read by the
 * ApiPosition adapter, and nextPage is an optional string that stays null when absent or null in
 * the JSON. Unknown keys are skipped.
 */
package de.mimetro.api.device.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiPositionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiPositions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("positions", "nextPage")

    /**
     * Built as List<ApiPosition>, so one bad position fails the read of the whole page.
     */
    private val positionsAdapter: JsonAdapter<List<ApiPosition>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiPosition::class.java), emptySet(),
        "positions")

    private val nextPageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "nextPage")

    override fun fromJson(reader: JsonReader): ApiPositions {
        var positions: List<ApiPosition>? = null
        var nextPage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> positions = positionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("positions",
                        "positions", reader)
                // No null check: both an explicit null and a missing nextPage give null.
                1 -> nextPage = nextPageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty positions array is accepted; only a missing positions key fails here.
        return ApiPositions(
            positions = positions ?: throw Util.missingProperty("positions", "positions", reader),
            nextPage = nextPage
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiPositions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("positions")
        positionsAdapter.toJson(writer, value.positions)
        writer.name("nextPage")
        // A null nextPage is emitted as a null value; whether the writer keeps the name depends on
        // its serializeNulls setting.
        nextPageAdapter.toJson(writer, value.nextPage)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("ApiPositions").append(')')
	}
}
