/*
 * Reads and writes ApiSupplyAssignment.Amount as a JSON object with the two keys value and unit,
 * using the same pattern as the assignment adapter: keys in any order, unknown keys skipped, both
 * keys required.
 */
package de.mimetro.api.beacon.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.mimetro.api.model.ApiUnit

class ApiSupplyAssignment_AmountJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiSupplyAssignment.Amount>() {
  /**
   * Positions 0 and 1 here are the branch numbers used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "unit")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "value")

  private val unitAdapter: JsonAdapter<ApiUnit> =
      moshi.adapter(ApiUnit::class.java, emptySet(), "unit")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): ApiSupplyAssignment.Amount {
    // value is a boxed Double so that a key never seen can be told apart from 0.0.
    var value: Double? = null
    var unit: ApiUnit? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          value = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)

        1 ->
          unit = unitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"unit":...,"value":2.5} gives Amount(2.5, unit); leaving out either key throws a
    // missing-property error.
    return ApiSupplyAssignment.Amount(
        value = value ?: throw Util.missingProperty("value__", "value", reader),
        unit = unit ?: throw Util.missingProperty("unit", "unit", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiSupplyAssignment.Amount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    doubleAdapter.toJson(writer, value_.value)
    writer.name("unit")
    unitAdapter.toJson(writer, value_.unit)
    writer.endObject()
  }

  /**
   * 48 is the exact length of the resulting text, so the builder never has to grow.
   */
  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("ApiSupplyAssignment.Amount").append(')')
  }
}
