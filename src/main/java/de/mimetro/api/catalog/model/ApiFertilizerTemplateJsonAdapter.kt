/*
 * Maps ApiFertilizerTemplate to and from a JSON object with six keys, in which the trade name
 * appears as tradename. One String adapter serves id, tradeName and method. number has its own
 * adapter and is the only property left null when its key is missing or null. Nested nutrients and
 * unit go to adapters that Moshi supplies. fromJson gathers the keys in any order and checks the
 * required ones after the object closes.
 */
package de.mimetro.api.catalog.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.mimetro.api.catalog.model.data.Nutrients

class ApiFertilizerTemplateJsonAdapter(moshi: Moshi) : JsonAdapter<ApiFertilizerTemplate>() {
  /**
   * Option positions 0 to 5 must line up with the when branches below; position 1 is the JSON
   * spelling tradename.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "tradename", "method",
      "number", "nutrients", "unit")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val numberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "number")

  private val nutrientsAdapter: JsonAdapter<Nutrients> = moshi.adapter(Nutrients::class.java,
      emptySet(), "nutrients")

  private val unitAdapter: JsonAdapter<CatalogApiUnit> = moshi.adapter(CatalogApiUnit::class.java,
      emptySet(), "unit")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): ApiFertilizerTemplate {
    var id: String? = null
    var tradeName: String? = null
    var method: String? = null
    var number: String? = null
    var nutrients: Nutrients? = null
    var unit: CatalogApiUnit? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        // tradeName and method reuse idAdapter because all three are plain Strings; errors still
        // report their own names.
        1 ->
          tradeName = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tradeName", "tradename", reader)

        2 ->
          method = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method", reader)

        3 ->
          number = numberAdapter.fromJson(reader)

        4 ->
          nutrients = nutrientsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nutrients",
              "nutrients", reader)

        5 ->
          unit = unitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"f1","tradename":"X","method":"m","nutrients":{...},"unit":...} builds a
    // template with number = null; without "method" this throws before construction.
    return ApiFertilizerTemplate(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        tradeName = tradeName ?: throw Util.missingProperty("tradeName", "tradename", reader),
        method = method ?: throw Util.missingProperty("method", "method", reader),
        number = number,
        nutrients = nutrients ?: throw Util.missingProperty("nutrients", "nutrients", reader),
        unit = unit ?: throw Util.missingProperty("unit", "unit", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiFertilizerTemplate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("tradename")
    idAdapter.toJson(writer, value_.tradeName)
    writer.name("method")
    idAdapter.toJson(writer, value_.method)
    // number is written even when it is null; how that null appears depends on numberAdapter and
    // the writer's settings.
    writer.name("number")
    numberAdapter.toJson(writer, value_.number)
    writer.name("nutrients")
    nutrientsAdapter.toJson(writer, value_.nutrients)
    writer.name("unit")
    unitAdapter.toJson(writer, value_.unit)
    writer.endObject()
  }

  /**
   * 43 equals the length of the produced text.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("ApiFertilizerTemplate").append(')')
  }
}
