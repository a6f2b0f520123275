/*
 * Reads and writes ApiMachines as a JSON object with the single key content. The list is decoded
 * and encoded through a list adapter obtained from Moshi, whose elements are ApiMachine.
 */
package de.mimetro.api.machine.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiMachinesJsonAdapter(moshi: Moshi) : JsonAdapter<ApiMachines>() {
  /**
   * 33 is exactly the length of "GeneratedJsonAdapter(ApiMachines)".
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ApiMachines").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("content")

  private val contentAdapter: JsonAdapter<List<ApiMachine>?> =
      moshi.adapter<List<ApiMachine>?>(Types.newParameterizedType(List::class.java,
      ApiMachine::class.java), emptySet(), "content")

  public override fun fromJson(reader: JsonReader): ApiMachines {
    // Stays null when content is absent, so a missing key and an explicit null give the same
    // result and no default handling is needed.
    var content: List<ApiMachine>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Other keys are skipped, so extra fields in a response do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          content = contentAdapter.fromJson(reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    return ApiMachines(
      content = content
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiMachines?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    // content is written even when it is null. In that case, whether it appears depends on the
    // list adapter and the writer's null setting.
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
