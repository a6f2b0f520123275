/*
 * Converts ApiTan to and from a JSON object with Moshi. fromJson fills four nullable locals by
 * matching each key against options and skipping unknown keys, then builds the object, so absent
 * or null keys stay null. toJson writes all four keys in a fixed order and emits null for missing
 * values. The three String fields share one adapter, and the status goes through an enum adapter
 * obtained from the same Moshi instance.
 */
package de.mimetro.api.device.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiTanJsonAdapter(moshi: Moshi) : JsonAdapter<ApiTan>() {

    /**
     * The index order here decides the when branches in fromJson: 0 is deviceId, 1 is tan, 2 is
     * registrationStatus and 3 is resourceId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "tan", "registrationStatus", "resourceId")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deviceId")

    private val registrationStatusAdapter: JsonAdapter<ApiTan.RegistrationStatus?> =
        moshi.adapter(
            ApiTan.RegistrationStatus::class.java,
            emptySet(),
            "registrationStatus"
        )

    override fun toString(): String {
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("ApiTan").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApiTan {
        var deviceId: String? = null
        var tan: String? = null
        var registrationStatus: ApiTan.RegistrationStatus? = null
        var resourceId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options; a repeated key simply overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> deviceId = stringAdapter.fromJson(reader)
                1 -> tan = stringAdapter.fromJson(reader)
                2 -> registrationStatus = registrationStatusAdapter.fromJson(reader)
                3 -> resourceId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops nested objects or arrays whole, so the reader is left
                    // positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiTan(
            deviceId = deviceId,
            tan = tan,
            registrationStatus = registrationStatus,
            resourceId = resourceId
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApiTan?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("tan")
        stringAdapter.toJson(writer, value_.tan)
        writer.name("registrationStatus")
        registrationStatusAdapter.toJson(writer, value_.registrationStatus)
        writer.name("resourceId")
        stringAdapter.toJson(writer, value_.resourceId)
        writer.endObject()
    }
}
