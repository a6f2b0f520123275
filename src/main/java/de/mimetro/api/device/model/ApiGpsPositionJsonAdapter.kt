/*
 * Reads and writes ApiGpsPosition as an object with latitude and longitude, both handled by one
 * shared adapter; key order does not matter and unknown keys are skipped.
 */
package de.mimetro.api.device.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiGpsPositionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiGpsPosition>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    /**
     * Shared by latitude and longitude, since both have the same type.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "latitude")

    override fun fromJson(reader: JsonReader): ApiGpsPosition {
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                        "latitude", reader)
                // A repeated key overwrites the earlier value.
                1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                        "longitude", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Zero is a valid coordinate; only a key that never appeared fails here, e.g.
        // {"latitude":0.0} without longitude throws for longitude.
        return ApiGpsPosition(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    /**
     * Writes latitude before longitude regardless of the order they were read in.
     */
    override fun toJson(writer: JsonWriter, value: ApiGpsPosition?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    /**
     * Capacity 36 is the exact length of the result.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("ApiGpsPosition").append(')')
	}
}
