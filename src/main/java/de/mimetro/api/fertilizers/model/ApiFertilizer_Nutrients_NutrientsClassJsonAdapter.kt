/*
 * Converts ApiFertilizer.Nutrients.NutrientsClass to and from a JSON object holding an "amount"
 * number and a "yearlyAvailability" list of numbers. Unknown keys are skipped, and absent keys
 * become null.
 */
package de.mimetro.api.fertilizers.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ApiFertilizer_Nutrients_NutrientsClassJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiFertilizer.Nutrients.NutrientsClass>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "yearlyAvailability")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  /**
   * Types.newParameterizedType builds the List<Double> type, so Moshi supplies a list adapter
   * whose elements are read and written as Double.
   */
  private val yearlyAvailabilityAdapter: JsonAdapter<List<Double>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
      emptySet(), "yearlyAvailability")

  public override fun fromJson(reader: JsonReader): ApiFertilizer.Nutrients.NutrientsClass {
    var amount: Double? = null
    var yearlyAvailability: List<Double>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> amount = doubleAdapter.fromJson(reader)
        1 -> yearlyAvailability = yearlyAvailabilityAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Whatever was read goes straight to the constructor, so an empty object gives amount and
    // yearlyAvailability both null.
    return ApiFertilizer.Nutrients.NutrientsClass(
      amount = amount,
      yearlyAvailability = yearlyAvailability
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiFertilizer.Nutrients.NutrientsClass?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("yearlyAvailability")
    yearlyAvailabilityAdapter.toJson(writer, value_.yearlyAvailability)
    writer.endObject()
  }

  /**
   * Capacity 60 is 21 characters for the prefix, 38 for "ApiFertilizer.Nutrients.NutrientsClass"
   * and 1 for ")".
   */
  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("ApiFertilizer.Nutrients.NutrientsClass").append(')') }
}
