/*
 * Reads and writes ApiDevice.ApiDeviceMetadata as a JSON object holding a single required name;
 * other keys are skipped, and a missing or null name fails with JsonDataException.
 */
package de.mimetro.api.device.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiDevice_ApiDeviceMetadataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiDevice.ApiDeviceMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): ApiDevice.ApiDeviceMetadata {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null name fails at once; an empty string is accepted as is.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiDevice.ApiDeviceMetadata(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiDevice.ApiDeviceMetadata?) {
    if (value == null) {
      // Null is refused here; a nullable metadata needs this adapter wrapped with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  /**
   * Capacity 49 matches the result: 21 characters of prefix, 27 of type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("ApiDevice.ApiDeviceMetadata").append(')')
	}
}
