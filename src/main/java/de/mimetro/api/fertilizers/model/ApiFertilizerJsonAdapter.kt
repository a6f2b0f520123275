/*
 * Converts ApiFertilizer values to and from JSON objects with fifteen fixed keys. Each value goes
 * through a nested adapter that is obtained once from the Moshi instance when the adapter is
 * built. fromJson collects each recognised key into a local variable and records in a bit mask
 * which of four defaulted parameters arrived. It then calls the constructor directly, or, when any
 * of those four is absent, a cached reflective defaults constructor. toJson writes all fifteen
 * keys back in one fixed order.
 */
package de.mimetro.api.fertilizers.model

import de.mimetro.api.model.ApiUnit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

public class ApiFertilizerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiFertilizer>() {
  /**
   * A name's position in this list is the index selectName returns, so the branches in fromJson
   * must follow the same order; for example "density" is index 9 and lands in branch 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "number", "name", "active",
      "invalid", "unit", "stockyardUnit", "type", "nutrients", "density", "dryMatterContent",
      "catalog", "tradeName", "origin", "archived")

  /**
   * One String adapter serves id, number, name and tradeName; the trailing name is only the first
   * property it is requested for.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "active")

  private val unitAdapter: JsonAdapter<ApiUnit> = moshi.adapter(ApiUnit::class.java, emptySet(),
      "unit")

  private val typeAdapter: JsonAdapter<ApiFertilizer.Type> =
      moshi.adapter(ApiFertilizer.Type::class.java, emptySet(), "type")

  private val nutrientsAdapter: JsonAdapter<ApiFertilizer.Nutrients> =
      moshi.adapter(ApiFertilizer.Nutrients::class.java, emptySet(), "nutrients")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "density")

  private val catalogAdapter: JsonAdapter<ApiFertilizer.Catalog?> =
      moshi.adapter(ApiFertilizer.Catalog::class.java, emptySet(), "catalog")

  /**
   * origin is typed Any, so this adapter takes whatever JSON value appears there without a fixed
   * shape.
   */
  private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "origin")

  @Volatile
  private var constructorRef: Constructor<ApiFertilizer>? = null

  public override fun fromJson(reader: JsonReader): ApiFertilizer {
    var id: String? = null
    var number: String? = null
    var name: String? = null
    var active: Boolean? = null
    var invalid: Boolean? = null
    var unit: ApiUnit? = null
    var stockyardUnit: ApiUnit? = null
    var type: ApiFertilizer.Type? = null
    var nutrients: ApiFertilizer.Nutrients? = null
    var density: Double? = null
    var dryMatterContent: Double? = null
    var catalog: ApiFertilizer.Catalog? = null
    var tradeName: String? = null
    var origin: Any? = null
    var archived: Boolean? = null
    // All bits start set. Reading density, dryMatterContent, origin or archived clears the bit at
    // that parameter's position, e.g. density is parameter 9, so its bit is 0x200. A key present
    // with a JSON null still clears its bit, so null is passed instead of the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order, and a repeated key overwrites its variable, so the last
      // occurrence wins.
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returns -1 for a name not in options; both the name and its value are
          // skipped, so unknown keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
        // Properties without a mask bit stay null when their key is absent, on both constructor
        // paths.
        0 -> id = stringAdapter.fromJson(reader)
        1 -> number = stringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        3 -> active = booleanAdapter.fromJson(reader)
        4 -> invalid = booleanAdapter.fromJson(reader)
        5 -> unit = unitAdapter.fromJson(reader)
        6 -> stockyardUnit = unitAdapter.fromJson(reader)
        7 -> type = typeAdapter.fromJson(reader)
        8 -> nutrients = nutrientsAdapter.fromJson(reader)
        9 -> {
          density = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000000000000200L.inv().toInt()
        }
        10 -> {
          dryMatterContent = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000000000000400L.inv().toInt()
        }
        11 -> catalog = catalogAdapter.fromJson(reader)
        12 -> tradeName = stringAdapter.fromJson(reader)
        13 -> {
          origin = anyAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000000000002000L.inv().toInt()
        }
        14 -> {
          archived = booleanAdapter.fromJson(reader)
          // Bit 14 is archived, the fifteenth parameter. The direct call below needs it read
          // too, so an absent archived goes through the defaults constructor.
          mask0 = mask0 and 0x0000000000004000L.inv().toInt()
        }
      }
    }
    reader.endObject()
    // 0xffff99ff is -1 with bits 9, 10, 13 and 14 cleared (0x200 | 0x400 | 0x2000 | 0x4000 =
    // 0x6600). It only matches when density, dryMatterContent, origin and archived were all present.
    return if (mask0 == 0xffff99ff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ApiFertilizer(
        id = id,
        number = number,
        name = name,
        active = active,
        invalid = invalid,
        unit = unit,
        stockyardUnit = stockyardUnit,
        type = type,
        nutrients = nutrients,
        density = density,
        dryMatterContent = dryMatterContent,
        catalog = catalog,
        tradeName = tradeName,
        origin = origin,
        archived = archived
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: ApiFertilizer::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          ApiUnit::class.java,
          ApiUnit::class.java,
          ApiFertilizer.Type::class.java,
          ApiFertilizer.Nutrients::class.java,
          Double::class.javaObjectType,
          Double::class.javaObjectType,
          ApiFertilizer.Catalog::class.java,
          String::class.java,
          Any::class.java,
          Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Arguments follow the parameter order of the lookup, then the mask, then null for the
      // marker parameter. A bit still set tells the constructor to use that parameter's declared
      // default. For example, with only density missing, mask0 is 0xffff9bff: bit 9 is still set,
      // so density takes its default.
      localConstructor.newInstance(
          id,
          number,
          name,
          active,
          invalid,
          unit,
          stockyardUnit,
          type,
          nutrients,
          density,
          dryMatterContent,
          catalog,
          tradeName,
          origin,
          archived,
          mask0,
          null
      )
    }
  }

  /**
   * A nullSafe() wrapper writes null itself and never calls this method with null.
   */
  public override fun toJson(writer: JsonWriter, value_: ApiFertilizer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in options order, each through the same adapter that reads that property.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("invalid")
    booleanAdapter.toJson(writer, value_.invalid)
    writer.name("unit")
    unitAdapter.toJson(writer, value_.unit)
    writer.name("stockyardUnit")
    unitAdapter.toJson(writer, value_.stockyardUnit)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("nutrients")
    nutrientsAdapter.toJson(writer, value_.nutrients)
    writer.name("density")
    doubleAdapter.toJson(writer, value_.density)
    writer.name("dryMatterContent")
    doubleAdapter.toJson(writer, value_.dryMatterContent)
    writer.name("catalog")
    catalogAdapter.toJson(writer, value_.catalog)
    writer.name("tradeName")
    stringAdapter.toJson(writer, value_.tradeName)
    writer.name("origin")
    anyAdapter.toJson(writer, value_.origin)
    writer.name("archived")
    booleanAdapter.toJson(writer, value_.archived)
    writer.endObject()
  }

  /**
   * Capacity 35 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 13
   * for "ApiFertilizer" and 1 for ")".
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ApiFertilizer").append(')') }
}
