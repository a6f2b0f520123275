/*
 * Converts ApiTanResponse to and from JSON with Moshi, delegating the devices value to a list
 * adapter that Moshi builds for List<ApiTan>. Unlike ApiTan's fields, devices is required, so
 * reading fails if the key is absent or its value is null. Unknown keys are skipped, and writing
 * rejects a null response object.
 */
package de.mimetro.api.device.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiTanResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiTanResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("devices")

    /**
     * The parameterized type is needed so that Moshi supplies a list adapter whose elements are
     * ApiTan.
     */
    private val listOfApiTanAdapter: JsonAdapter<List<ApiTan>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ApiTan::class.java),
            emptySet(),
            "devices"
        )

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("ApiTanResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApiTanResponse {
        var devices: List<ApiTan>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    devices = listOfApiTanAdapter.fromJson(reader)
                    // An explicit JSON null such as {"devices": null} throws here instead of
                    // reaching the non-null constructor parameter.
                    if (devices == null) {
                        throw Util.unexpectedNull("devices", "devices", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after the loop, so a body such as {} with no devices key throws a
        // missing-property error.
        if (devices == null) {
            throw Util.missingProperty("devices", "devices", reader)
        }

        return ApiTanResponse(devices)
    }

    override fun toJson(writer: JsonWriter, value_: ApiTanResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("devices")
        listOfApiTanAdapter.toJson(writer, value_.devices)
        writer.endObject()
    }
}
