/*
 * Converts ApiSupplyAssignment to and from a JSON object. Each property is handed to an adapter
 * that is fetched from the Moshi instance once, at construction. fromJson reads the keys in any
 * order into local nullables and checks the required ones only after the object ends. toJson
 * writes all four keys in a fixed order. The nested amount goes through whatever adapter Moshi
 * supplies for ApiSupplyAssignment.Amount.
 */
package de.mimetro.api.beacon.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiSupplyAssignmentJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSupplyAssignment>() {
  /**
   * selectName returns the position of a matched key in this list, so this order must match the
   * branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("supplyAssignmentId",
      "supplyId",
      "applicationAmountPerHa",
      "type")

  private val supplyAssignmentIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "supplyAssignmentId")

  private val supplyIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "supplyId")

  private val amountAdapter: JsonAdapter<ApiSupplyAssignment.Amount> =
      moshi.adapter(ApiSupplyAssignment.Amount::class.java, emptySet(),
      "applicationAmountPerHa")

  private val typeAdapter: JsonAdapter<ApiSupplyAssignmentType> =
      moshi.adapter(ApiSupplyAssignmentType::class.java, emptySet(), "type")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): ApiSupplyAssignment {
    // Locals stay null until their key is seen; only supplyAssignmentId may still be null at the
    // end.
    var supplyAssignmentId: String? = null
    var supplyId: String? = null
    var applicationAmountPerHa: ApiSupplyAssignment.Amount? = null
    var type: ApiSupplyAssignmentType? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          supplyAssignmentId = supplyAssignmentIdAdapter.fromJson(reader)

        // A JSON null for a required property fails here at once, naming the Kotlin name, the JSON
        // name and the reader path.
        1 ->
          supplyId = supplyIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supplyId",
              "supplyId", reader)

        2 ->
          applicationAmountPerHa =
              amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationAmountPerHa",
                  "applicationAmountPerHa", reader)

        3 ->
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader on the next key; an extra "note": {...} is
          // consumed whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"supplyId":"s1","applicationAmountPerHa":{...},"type":"SEED"} yields
    // supplyAssignmentId = null, while leaving out "type" throws a missing-property error here.
    return ApiSupplyAssignment(
        supplyAssignmentId = supplyAssignmentId,
        supplyId = supplyId ?: throw Util.missingProperty("supplyId", "supplyId", reader),
        applicationAmountPerHa = applicationAmountPerHa ?:
            throw Util.missingProperty("applicationAmountPerHa", "applicationAmountPerHa", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiSupplyAssignment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("supplyAssignmentId")
    supplyAssignmentIdAdapter.toJson(writer, value_.supplyAssignmentId)
    writer.name("supplyId")
    supplyIdAdapter.toJson(writer, value_.supplyId)
    writer.name("applicationAmountPerHa")
    amountAdapter.toJson(writer, value_.applicationAmountPerHa)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * 41 is the exact length of the resulting string.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("ApiSupplyAssignment").append(')')
  }
}
