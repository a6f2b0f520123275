/*
 * Reads and writes ApiDevice as a JSON object, with one adapter per field type, each looked up
 * once from the Moshi instance at construction. fromJson collects fields into local nullables in
 * whatever order the keys arrive, then builds the data class. It raises JsonDataException when a
 * required field is missing or explicitly null. toJson writes the five names in a fixed order, and
 * metadata and status go through their own adapters, so their rules apply inside.
 */
package de.mimetro.api.device.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiDeviceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiDevice>() {
    /**
     * Index order here must match the when branches in fromJson: selectName returns 0 for deviceId
     * up to 4 for currentProfile, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "metadata", "status", "positionId", "currentProfile")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "deviceId")

    private val metadataAdapter: JsonAdapter<ApiDevice.ApiDeviceMetadata> = moshi.adapter(ApiDevice.ApiDeviceMetadata::class.java,
        emptySet(), "metadata")

    private val statusAdapter: JsonAdapter<ApiDevice.Status> = moshi.adapter(ApiDevice.Status::class.java,
        emptySet(), "status")

    /**
     * Shared by positionId and currentProfile; a JSON null is kept as null for them, while the
     * required fields turn null into an error with the elvis throw.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "positionId")

    override fun fromJson(reader: JsonReader): ApiDevice {
        var deviceId: String? = null
        var metadata: ApiDevice.ApiDeviceMetadata? = null
        var status: ApiDevice.Status? = null
        var positionId: String? = null
        var currentProfile: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId",
                        reader)
                1 -> metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata",
                        "metadata", reader)
                2 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                        reader)
                3 -> positionId = nullableStringAdapter.fromJson(reader)
                4 -> currentProfile = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required keys fail here; an absent positionId or currentProfile becomes null, and
        // a repeated key keeps its last value.
        return ApiDevice(
            deviceId = deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
            metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            positionId = positionId,
            currentProfile = currentProfile
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiDevice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value.metadata)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("positionId")
        nullableStringAdapter.toJson(writer, value.positionId)
        writer.name("currentProfile")
        nullableStringAdapter.toJson(writer, value.currentProfile)
        writer.endObject()
    }

    /**
     * Capacity 31 is the exact length of the built string.
     */
    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("ApiDevice").append(')')
	}
}
