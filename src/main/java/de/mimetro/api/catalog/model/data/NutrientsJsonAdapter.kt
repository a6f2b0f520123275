/*
 * Reads and writes Nutrients as a flat JSON object of sixteen optional numbers keyed by short
 * element or compound codes. A single Double adapter, built in the constructor, handles every key
 * in both directions. fromJson fills locals according to the options index and builds Nutrients
 * after the object closes. toJson writes all sixteen keys in the same order.
 */
package de.mimetro.api.catalog.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NutrientsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Nutrients>() {

    /**
     * selectName returns the key's position, so "p2o5" yields 9 and lands in phosphate, while
     * "nh4" yields 15; reordering this list without the branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "b", "cu", "fe", "mn", "na", "s", "se", "zn", "n", "p2o5", "k2o", "mg",
        "mgo", "ca", "cao", "nh4",
    )

    /**
     * javaObjectType asks for the boxed Double, so JSON null decodes as null; the "b" argument is
     * only the field name handed to Moshi, and this one adapter serves every key.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "b")


    /**
     * Every field is optional: an absent key or JSON null leaves the value null, and an empty
     * object yields a Nutrients with all sixteen fields null.
     */
    override fun fromJson(reader: JsonReader): Nutrients {
        var boron: Double? = null
        var copper: Double? = null
        var iron: Double? = null
        var manganese: Double? = null
        var sodium: Double? = null
        var sulfur: Double? = null
        var selenium: Double? = null
        var zinc: Double? = null
        var nitrogen: Double? = null
        var phosphate: Double? = null
        var potash: Double? = null
        var magnesium: Double? = null
        var magnesiumOxide: Double? = null
        var calcium: Double? = null
        var calciumOxide: Double? = null
        var ammonium: Double? = null

        reader.beginObject()
        // A key seen twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> boron = doubleAdapter.fromJson(reader)
                1 -> copper = doubleAdapter.fromJson(reader)
                2 -> iron = doubleAdapter.fromJson(reader)
                3 -> manganese = doubleAdapter.fromJson(reader)
                4 -> sodium = doubleAdapter.fromJson(reader)
                5 -> sulfur = doubleAdapter.fromJson(reader)
                6 -> selenium = doubleAdapter.fromJson(reader)
                7 -> zinc = doubleAdapter.fromJson(reader)
                8 -> nitrogen = doubleAdapter.fromJson(reader)
                9 -> phosphate = doubleAdapter.fromJson(reader)
                10 -> potash = doubleAdapter.fromJson(reader)
                11 -> magnesium = doubleAdapter.fromJson(reader)
                12 -> magnesiumOxide = doubleAdapter.fromJson(reader)
                13 -> calcium = doubleAdapter.fromJson(reader)
                14 -> calciumOxide = doubleAdapter.fromJson(reader)
                15 -> ammonium = doubleAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Named arguments map each local back to its short key; for example potash holds the k2o
        // value.
        return Nutrients(
            b = boron,
            cu = copper,
            fe = iron,
            mn = manganese,
            na = sodium,
            s = sulfur,
            se = selenium,
            zn = zinc,
            n = nitrogen,
            p2o5 = phosphate,
            k2o = potash,
            mg = magnesium,
            mgo = magnesiumOxide,
            ca = calcium,
            cao = calciumOxide,
            nh4 = ammonium,
        )
    }

    override fun toJson(writer: JsonWriter, value: Nutrients?) {
        // Wrapping this adapter with nullSafe() writes a JSON null instead of throwing.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("b")
        // Null fields are written as JSON null, which the writer omits along with the key unless
        // serializeNulls is set.
        doubleAdapter.toJson(writer, value.b)
        writer.name("cu")
        doubleAdapter.toJson(writer, value.cu)
        writer.name("fe")
        doubleAdapter.toJson(writer, value.fe)
        writer.name("mn")
        doubleAdapter.toJson(writer, value.mn)
        writer.name("na")
        doubleAdapter.toJson(writer, value.na)
        writer.name("s")
        doubleAdapter.toJson(writer, value.s)
        writer.name("se")
        doubleAdapter.toJson(writer, value.se)
        writer.name("zn")
        doubleAdapter.toJson(writer, value.zn)
        writer.name("n")
        doubleAdapter.toJson(writer, value.n)
        writer.name("p2o5")
        doubleAdapter.toJson(writer, value.p2o5)
        writer.name("k2o")
        doubleAdapter.toJson(writer, value.k2o)
        writer.name("mg")
        doubleAdapter.toJson(writer, value.mg)
        writer.name("mgo")
        doubleAdapter.toJson(writer, value.mgo)
        writer.name("ca")
        doubleAdapter.toJson(writer, value.ca)
        writer.name("cao")
        doubleAdapter.toJson(writer, value.cao)
        writer.name("nh4")
        doubleAdapter.toJson(writer, value.nh4)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${Nutrients::class.simpleName})"
}
