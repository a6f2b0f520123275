/*
 * Converts ApiFertilizer.Nutrients to and from JSON, mapping short keys such as "n", "p2o5" and
 * "k2o" to the properties nitrogen, phosphate and potassiumOxide. Seven keys hold nested objects
 * read by a NutrientsClass adapter, ten hold plain numbers read by one shared Double adapter, and
 * "unit" is a string. fromJson gathers each recognised key into a local and passes all eighteen
 * straight to the constructor with no default handling, so every absent key becomes null. toJson
 * writes all eighteen keys back under the same short names.
 */
package de.mimetro.api.fertilizers.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ApiFertilizer_NutrientsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiFertilizer.Nutrients>() {
  /**
   * Order fixes the selectName index: "unit" is 0, the seven nested-object keys are 1 to 7 and the
   * ten numeric keys are 8 to 17, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("unit", "n", "p2o5", "k2o",
      "mgo", "cao", "mg", "ca", "nh4", "s", "mn", "b", "se", "cu", "fe", "zn", "na", "humusImpact")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "unit")

  /**
   * One adapter instance serves all seven nested-object keys; "n" is only the first property it is
   * requested for.
   */
  private val nutrientsClassAdapter: JsonAdapter<ApiFertilizer.Nutrients.NutrientsClass?> =
      moshi.adapter(ApiFertilizer.Nutrients.NutrientsClass::class.java, emptySet(), "n")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "nh4")

  public override fun fromJson(reader: JsonReader): ApiFertilizer.Nutrients {
    var unit: String? = null
    var nitrogen: ApiFertilizer.Nutrients.NutrientsClass? = null
    var phosphate: ApiFertilizer.Nutrients.NutrientsClass? = null
    var potassiumOxide: ApiFertilizer.Nutrients.NutrientsClass? = null
    var magnesiumOxide: ApiFertilizer.Nutrients.NutrientsClass? = null
    var calciumOxide: ApiFertilizer.Nutrients.NutrientsClass? = null
    var magnesium: ApiFertilizer.Nutrients.NutrientsClass? = null
    var calcium: ApiFertilizer.Nutrients.NutrientsClass? = null
    var ammonium: Double? = null
    var sulfur: Double? = null
    var manganese: Double? = null
    var boron: Double? = null
    var selenium: Double? = null
    var copper: Double? = null
    var iron: Double? = null
    var zinc: Double? = null
    var sodium: Double? = null
    var humusImpact: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names return -1 and are skipped, and a repeated key overwrites its local, so the
      // last value wins.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> unit = stringAdapter.fromJson(reader)
        // From here on the local names, not the JSON keys, match the constructor parameters; e.g.
        // index 2, key "p2o5", fills phosphate.
        1 -> nitrogen = nutrientsClassAdapter.fromJson(reader)
        2 -> phosphate = nutrientsClassAdapter.fromJson(reader)
        3 -> potassiumOxide = nutrientsClassAdapter.fromJson(reader)
        4 -> magnesiumOxide = nutrientsClassAdapter.fromJson(reader)
        5 -> calciumOxide = nutrientsClassAdapter.fromJson(reader)
        6 -> magnesium = nutrientsClassAdapter.fromJson(reader)
        7 -> calcium = nutrientsClassAdapter.fromJson(reader)
        8 -> ammonium = doubleAdapter.fromJson(reader)
        9 -> sulfur = doubleAdapter.fromJson(reader)
        10 -> manganese = doubleAdapter.fromJson(reader)
        11 -> boron = doubleAdapter.fromJson(reader)
        12 -> selenium = doubleAdapter.fromJson(reader)
        13 -> copper = doubleAdapter.fromJson(reader)
        14 -> iron = doubleAdapter.fromJson(reader)
        15 -> zinc = doubleAdapter.fromJson(reader)
        16 -> sodium = doubleAdapter.fromJson(reader)
        17 -> humusImpact = doubleAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Absent keys stay null; for example {"unit": "kg"} alone gives a Nutrients with unit set and
    // the other seventeen properties null.
    return ApiFertilizer.Nutrients(
      unit = unit,
      nitrogen = nitrogen,
      phosphate = phosphate,
      potassiumOxide = potassiumOxide,
      magnesiumOxide = magnesiumOxide,
      calciumOxide = calciumOxide,
      magnesium = magnesium,
      calcium = calcium,
      ammonium = ammonium,
      sulfur = sulfur,
      manganese = manganese,
      boron = boron,
      selenium = selenium,
      copper = copper,
      iron = iron,
      zinc = zinc,
      sodium = sodium,
      humusImpact = humusImpact
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiFertilizer.Nutrients?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each property is written under its short key, the reverse of the mapping in fromJson, in the
    // same order as the options list.
    writer.name("unit")
    stringAdapter.toJson(writer, value_.unit)
    writer.name("n")
    nutrientsClassAdapter.toJson(writer, value_.nitrogen)
    writer.name("p2o5")
    nutrientsClassAdapter.toJson(writer, value_.phosphate)
    writer.name("k2o")
    nutrientsClassAdapter.toJson(writer, value_.potassiumOxide)
    writer.name("mgo")
    nutrientsClassAdapter.toJson(writer, value_.magnesiumOxide)
    writer.name("cao")
    nutrientsClassAdapter.toJson(writer, value_.calciumOxide)
    writer.name("mg")
    nutrientsClassAdapter.toJson(writer, value_.magnesium)
    writer.name("ca")
    nutrientsClassAdapter.toJson(writer, value_.calcium)
    writer.name("nh4")
    doubleAdapter.toJson(writer, value_.ammonium)
    writer.name("s")
    doubleAdapter.toJson(writer, value_.sulfur)
    writer.name("mn")
    doubleAdapter.toJson(writer, value_.manganese)
    writer.name("b")
    doubleAdapter.toJson(writer, value_.boron)
    writer.name("se")
    doubleAdapter.toJson(writer, value_.selenium)
    writer.name("cu")
    doubleAdapter.toJson(writer, value_.copper)
    writer.name("fe")
    doubleAdapter.toJson(writer, value_.iron)
    writer.name("zn")
    doubleAdapter.toJson(writer, value_.zinc)
    writer.name("na")
    doubleAdapter.toJson(writer, value_.sodium)
    writer.name("humusImpact")
    doubleAdapter.toJson(writer, value_.humusImpact)
    writer.endObject()
  }

  /**
   * Capacity 45 is 21 characters for the prefix, 23 for "ApiFertilizer.Nutrients" and 1 for ")".
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ApiFertilizer.Nutrients").append(')') }
}
