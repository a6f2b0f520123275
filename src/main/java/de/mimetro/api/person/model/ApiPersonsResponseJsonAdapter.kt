/*
 * Reads and writes ApiPersonsResponse objects, whose only field, list, must be present and
 * non-null. Each element goes through the adapter Moshi resolves for List<ApiPerson>, and unknown
 * names are skipped.
 */
package de.mimetro.api.person.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("SpellCheckingInspection")
class ApiPersonsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiPersonsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  /**
   * Types.newParameterizedType builds List<ApiPerson>, so Moshi supplies a collection adapter that
   * converts each element as an ApiPerson.
   */
  private val listAdapter: JsonAdapter<List<ApiPerson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiPerson::class.java), emptySet(),
      "list")

  override fun fromJson(reader: JsonReader): ApiPersonsResponse {
    var list: List<ApiPerson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null list throws here, and an absent one throws missingProperty after the
        // loop.
        0 -> list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiPersonsResponse(
        list = list ?: throw Util.missingProperty("list", "list", reader)
    )
  }

  /**
   * A null response is rejected here, so writing one needs the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: ApiPersonsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listAdapter.toJson(writer, value_.list)
    writer.endObject()
  }

  /**
   * The capacity is 21 plus 18 for "ApiPersonsResponse" plus 1 for ")", which makes 40.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ApiPersonsResponse").append(')')
    }
}
