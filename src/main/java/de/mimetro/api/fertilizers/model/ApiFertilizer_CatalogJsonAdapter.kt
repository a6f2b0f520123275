/*
 * Converts ApiFertilizer.Catalog to and from a JSON object whose only recognised key is "id".
 * fromJson skips every other key and builds the Catalog from whatever id it read, and toJson
 * writes just that one key.
 */
package de.mimetro.api.fertilizers.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ApiFertilizer_CatalogJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiFertilizer.Catalog>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun fromJson(reader: JsonReader): ApiFertilizer.Catalog {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // An object without an id key, such as {}, yields Catalog(id = null); a repeated id keeps its
    // last value.
    return ApiFertilizer.Catalog(
      id = id
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiFertilizer.Catalog?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * Capacity 43 is 21 characters for the prefix, 21 for "ApiFertilizer.Catalog" and 1 for ")".
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ApiFertilizer.Catalog").append(')') }
}
