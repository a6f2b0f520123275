/*
 * Reads and writes ApiPosition as an object whose eventTime goes through the Date adapter of the
 * given Moshi instance and whose gpsPosition goes through the ApiGpsPosition adapter; a missing or
 * null value for either fails with JsonDataException.
 */
package de.mimetro.api.device.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class ApiPositionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiPosition>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eventTime", "gpsPosition")

    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi instance must have one
     * registered; its format decides how eventTime is parsed and written.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "eventTime")

    private val gpsPositionAdapter: JsonAdapter<ApiGpsPosition> = moshi.adapter(ApiGpsPosition::class.java, emptySet(),
        "gpsPosition")

    override fun fromJson(reader: JsonReader): ApiPosition {
        var eventTime: Date? = null
        var gpsPosition: ApiGpsPosition? = null
        // Input must be a JSON object; anything else fails at beginObject.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eventTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTime",
                        "eventTime", reader)
                // Coordinate errors from the nested adapter propagate out of this read as well.
                1 -> gpsPosition = gpsPositionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gpsPosition",
                        "gpsPosition", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiPosition(
            eventTime = eventTime ?: throw Util.missingProperty("eventTime", "eventTime", reader),
            gpsPosition = gpsPosition ?: throw Util.missingProperty("gpsPosition", "gpsPosition", reader)
        )
    }

    /**
     * Writes eventTime then gpsPosition through the same adapters fromJson uses.
     */
    override fun toJson(writer: JsonWriter, value: ApiPosition?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventTime")
        dateAdapter.toJson(writer, value.eventTime)
        writer.name("gpsPosition")
        gpsPositionAdapter.toJson(writer, value.gpsPosition)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of the result.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("ApiPosition").append(')')
	}
}
