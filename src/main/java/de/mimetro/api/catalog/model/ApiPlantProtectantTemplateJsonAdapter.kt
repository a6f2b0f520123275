/*
 * Converts a plant-protectant template to and from a seven-key JSON object with Moshi. The options
 * table decides which branch of fromJson handles each key. Four type adapters, built once in the
 * constructor, serve both directions. fromJson fills nullable locals and builds the template only
 * after the object closes, failing if id, tradename, scope or unit is absent or null.
 */
package de.mimetro.api.catalog.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiPlantProtectantTemplateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiPlantProtectantTemplate>() {
    /**
     * selectName returns a key's position in this list, so the order must match the when branches;
     * for example "tradename" yields 2 and "approvalnumber" yields 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "number", "tradename", "scope", "approvedforfruits",
        "unit", "approvalnumber",
    )
    /**
     * Also reads and writes tradename, since both are plain strings; the callers in fromJson
     * reject a null result.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Shared by the three optional string keys number, approvedforfruits and approvalnumber; its
     * results are stored without a null check.
     */
    private val numberAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "number"
    )
    private val scopeAdapter: JsonAdapter<ApiPlantProtectantScope> =
        moshi.adapter(ApiPlantProtectantScope::class.java, emptySet(), "scope")
    private val unitAdapter: JsonAdapter<CatalogApiUnit> =
        moshi.adapter(CatalogApiUnit::class.java, emptySet(), "unit")

    override fun fromJson(reader: JsonReader): ApiPlantProtectantTemplate {
        var id: String? = null
        var number: String? = null
        var tradeName: String? = null
        var scope: ApiPlantProtectantScope? = null
        var approvedForFruits: String? = null
        var unit: CatalogApiUnit? = null
        var approvalNumber: String? = null

        reader.beginObject()
        // A repeated key overwrites its earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with JSON null fails here through unexpectedNull, while an absent
                // key is caught only after the loop by missingProperty.
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> number = numberAdapter.fromJson(reader)

                2 -> tradeName = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tradeName", "tradename", reader)

                3 -> scope = scopeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("scope", "scope", reader)

                4 -> approvedForFruits = numberAdapter.fromJson(reader)

                5 -> unit = unitAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unit", "unit", reader)

                6 -> approvalNumber = numberAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Optional fields stay null when absent; each required field throws missingProperty,
        // naming both the property and the key, e.g. tradeName and tradename.
        return ApiPlantProtectantTemplate(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            number = number,
            tradeName = tradeName ?: throw Util.missingProperty("tradeName", "tradename", reader),
            scope = scope ?: throw Util.missingProperty("scope", "scope", reader),
            approvedForFruits = approvedForFruits,
            unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
            approvalNumber = approvalNumber
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiPlantProtectantTemplate?) {
        // Wrapping this adapter with nullSafe() writes a JSON null instead of throwing.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("number")
        // A null optional field is written as JSON null; by default the writer then omits the key
        // unless serializeNulls is set.
        numberAdapter.toJson(writer, value.number)
        writer.name("tradename")
        idAdapter.toJson(writer, value.tradeName)
        writer.name("scope")
        scopeAdapter.toJson(writer, value.scope)
        writer.name("approvedforfruits")
        numberAdapter.toJson(writer, value.approvedForFruits)
        writer.name("unit")
        unitAdapter.toJson(writer, value.unit)
        writer.name("approvalnumber")
        numberAdapter.toJson(writer, value.approvalNumber)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${ApiPlantProtectantTemplate::class.simpleName})"
}
