/*
 * Reads and writes AuthErrorBody as a JSON object with one required error string. fromJson loops
 * over the object's keys and keeps the last error value. It skips any other key together with its
 * value, and throws if error is missing or null.
 */
package de.mimetro.api.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class AuthErrorBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AuthErrorBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "error")

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(", "AuthErrorBody", ")") }

  override fun fromJson(reader: JsonReader): AuthErrorBody {
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for error and -1 for any other key. Both skipName and skipValue must
      // run to move past an unknown entry.
      when (reader.selectName(options)) {
        0 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthErrorBody(
        error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AuthErrorBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value.error)
    writer.endObject()
  }
}
