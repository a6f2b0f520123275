/*
 * Reads and writes ApiDevices, delegating the devices array to a List adapter that handles each
 * element with the ApiDevice adapter; unknown keys are skipped.
 */
package de.mimetro.api.device.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiDevicesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiDevices>() {
    private val options: JsonReader.Options = JsonReader.Options.of("devices")

    /**
     * Built from List<ApiDevice> as a parameterized type, so one malformed device fails the whole
     * list read.
     */
    private val devicesAdapter: JsonAdapter<List<ApiDevice>> = moshi.adapter(Types.newParameterizedType(List::class.java, ApiDevice::class.java), emptySet(),
        "devices")

    override fun fromJson(reader: JsonReader): ApiDevices {
        var devices: List<ApiDevice>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array yields an empty list; null is rejected here, and a missing key is
                // rejected below.
                0 -> devices = devicesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("devices",
                        "devices", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiDevices(
            devices = devices ?: throw Util.missingProperty("devices", "devices", reader)
        )
    }

    /**
     * Top-level null throws; callers wanting null must use nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: ApiDevices?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("devices")
        devicesAdapter.toJson(writer, value.devices)
        writer.endObject()
    }

    /**
     * Capacity 32 is the exact length of the result.
     */
    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("ApiDevices").append(')')
	}
}
