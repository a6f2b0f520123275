/*
 * Converts seed records between JSON objects and ApiSeed, with every one of the thirteen
 * properties treated as optional. Reading walks the object's keys once, matches each against the
 * options table, and hands the value to the adapter for that property's type; keys not in the
 * table are skipped. The shared adapters are built once per instance and reused across fields of
 * the same type, so several fields share one adapter. Writing always emits all thirteen names in
 * the same fixed order as the options table.
 */
package de.mimetro.api.seeds.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import de.mimetro.api.model.ApiUnit

class ApiSeedJsonAdapter(moshi: Moshi) : JsonAdapter<ApiSeed>() {

    /**
     * Order matters: selectName returns the position in this list, so "number" at index 9 lands in
     * branch 9 of fromJson; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "active",
            "catalog",
            "culture",
            "deleted",
            "harvestUnit",
            "unit",
            "isOwnSeed",
            "name",
            "number",
            "origin",
            "stockyardUnit",
            "harvestStockyardUnit"
    )

    /**
     * One String adapter serves id, name and number.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Uses the boxed Boolean type rather than the primitive, and serves active, deleted and
     * isOwnSeed.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")
    private val linkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java, emptySet(), "catalog")
    private val cultureAdapter: JsonAdapter<ApiCulture?> = moshi.adapter(ApiCulture::class.java, emptySet(), "culture")
    /**
     * Shared by all four unit fields: harvestUnit, unit, stockyardUnit and harvestStockyardUnit.
     */
    private val unitAdapter: JsonAdapter<ApiUnit?> = moshi.adapter(ApiUnit::class.java, emptySet(), "harvestUnit")
    private val originLinkAdapter: JsonAdapter<OriginLink?> = moshi.adapter(OriginLink::class.java, emptySet(), "origin")

    /**
     * Every field starts as null and stays null when its key is absent or its JSON value is null;
     * no property is required, so no missing-property error can be raised here.
     */
    override fun fromJson(reader: JsonReader): ApiSeed {
        reader.beginObject()

        var id: String? = null
        var active: Boolean? = null
        var catalog: Link? = null
        var culture: ApiCulture? = null
        var deleted: Boolean? = null
        var harvestUnit: ApiUnit? = null
        var unit: ApiUnit? = null
        var isOwnSeed: Boolean? = null
        var name: String? = null
        var number: String? = null
        var origin: OriginLink? = null
        var stockyardUnit: ApiUnit? = null
        var harvestStockyardUnit: ApiUnit? = null

        // A repeated key is read again and overwrites the earlier value, so the last occurrence
        // wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                }
                1 -> {
                    active = booleanAdapter.fromJson(reader)
                }
                2 -> {
                    catalog = linkAdapter.fromJson(reader)
                }
                3 -> {
                    culture = cultureAdapter.fromJson(reader)
                }
                4 -> {
                    deleted = booleanAdapter.fromJson(reader)
                }
                5 -> {
                    harvestUnit = unitAdapter.fromJson(reader)
                }
                6 -> {
                    unit = unitAdapter.fromJson(reader)
                }
                7 -> {
                    isOwnSeed = booleanAdapter.fromJson(reader)
                }
                8 -> {
                    name = stringAdapter.fromJson(reader)
                }
                9 -> {
                    number = stringAdapter.fromJson(reader)
                }
                10 -> {
                    origin = originLinkAdapter.fromJson(reader)
                }
                11 -> {
                    stockyardUnit = unitAdapter.fromJson(reader)
                }
                12 -> {
                    harvestStockyardUnit = unitAdapter.fromJson(reader)
                }
                -1 -> {
                    // The name has to be skipped before its value so the reader stays positioned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // endObject has to run after the loop to consume the closing brace before the result is
        // built.
        reader.endObject()
        return ApiSeed(
                id = id,
                active = active,
                catalog = catalog,
                culture = culture,
                deleted = deleted,
                harvestUnit = harvestUnit,
                unit = unit,
                isOwnSeed = isOwnSeed,
                name = name,
                number = number,
                origin = origin,
                stockyardUnit = stockyardUnit,
                harvestStockyardUnit = harvestStockyardUnit
        )
    }

    /**
     * Writes every field even when it is null, passing the value unchanged to that field's
     * adapter.
     */
    override fun toJson(writer: JsonWriter, seed: ApiSeed?) {
        // Rejects a null seed; nullable writes are expected to go through a nullSafe wrapper.
        if (seed == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, seed.id)
        writer.name("active")
        booleanAdapter.toJson(writer, seed.active)
        writer.name("catalog")
        linkAdapter.toJson(writer, seed.catalog)
        writer.name("culture")
        cultureAdapter.toJson(writer, seed.culture)
        writer.name("deleted")
        booleanAdapter.toJson(writer, seed.deleted)
        writer.name("harvestUnit")
        unitAdapter.toJson(writer, seed.harvestUnit)
        writer.name("unit")
        unitAdapter.toJson(writer, seed.unit)
        writer.name("isOwnSeed")
        booleanAdapter.toJson(writer, seed.isOwnSeed)
        writer.name("name")
        stringAdapter.toJson(writer, seed.name)
        writer.name("number")
        stringAdapter.toJson(writer, seed.number)
        writer.name("origin")
        originLinkAdapter.toJson(writer, seed.origin)
        writer.name("stockyardUnit")
        unitAdapter.toJson(writer, seed.stockyardUnit)
        writer.name("harvestStockyardUnit")
        unitAdapter.toJson(writer, seed.harvestStockyardUnit)
        writer.endObject()
    }

    /**
     * Capacity 29 equals the length of "GeneratedJsonAdapter(ApiSeed)": 21 + 7 + 1.
     */
    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(").append("ApiSeed").append(')') }

}
