/*
 * Converts ApiPlantProtectant to and from a JSON object through Moshi. fromJson reads the keys in
 * any order into nine locals, routes each key by its index in options to a typed child adapter,
 * and builds the object once the JSON object closes. toJson writes all nine keys in a fixed order
 * with the same child adapters. Each child adapter is created once per instance and shared by the
 * fields of its type.
 */
package de.mimetro.api.zenlebex.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import de.mimetro.api.model.ApiUnit

class ApiPlantProtectantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiPlantProtectant>() {

    /**
     * Positions 0 to 8 must stay aligned with the when branches in fromJson and with the
     * constructor argument order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "catalog",
        "name",
        "active",
        "unit",
        "stockyardUnit",
        "type",
        "approvalNumber",
        "invalid"
    )
    /**
     * Shared by id, name and approvalNumber.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")
    /**
     * Decodes the nested catalog object.
     */
    private val catalogAdapter: JsonAdapter<ApiPlantProtectant.Catalog?> =
        moshi.adapter(
            ApiPlantProtectant.Catalog::class.java, kotlin.collections.emptySet(), "catalog"
        )
    /**
     * javaObjectType asks for the boxed Boolean, so null can still be held; this adapter is shared
     * by active and invalid.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "active")
    /**
     * Shared by unit and stockyardUnit.
     */
    private val apiUnitAdapter: JsonAdapter<ApiUnit?> =
        moshi.adapter(ApiUnit::class.java, kotlin.collections.emptySet(), "unit")
    /**
     * Maps the type string onto ApiPlantProtectionScope constants.
     */
    private val scopeAdapter: JsonAdapter<ApiPlantProtectant.ApiPlantProtectionScope?> =
        moshi.adapter(
            ApiPlantProtectant.ApiPlantProtectionScope::class.java, kotlin.collections.emptySet(), "type"
        )

    override fun fromJson(reader: JsonReader): ApiPlantProtectant {
        var _id: String? = null
        var catalog: ApiPlantProtectant.Catalog? = null
        var name: String? = null
        var active: Boolean? = null
        var unit: ApiUnit? = null
        var stockyardUnit: ApiUnit? = null
        var type: ApiPlantProtectant.ApiPlantProtectionScope? = null
        var approvalNumber: String? = null
        var invalid: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A return of -1 means the key is not in options; any other value is the key's
            // position there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the payload do
                    // not break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> _id = stringAdapter.fromJson(reader)
                1 -> catalog = catalogAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                3 -> active = booleanAdapter.fromJson(reader)
                4 -> unit = apiUnitAdapter.fromJson(reader)
                5 -> stockyardUnit = apiUnitAdapter.fromJson(reader)
                6 -> type = scopeAdapter.fromJson(reader)
                7 -> approvalNumber = stringAdapter.fromJson(reader)
                8 -> invalid = booleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Keys absent from the payload leave their locals null, so the result gets null fields and
        // decoding does not fail.
        return ApiPlantProtectant(
            _id,
            catalog,
            name,
            active,
            unit,
            stockyardUnit,
            type,
            approvalNumber,
            invalid
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiPlantProtectant?
    ) {
        // Null must be handled by a nullSafe() wrapper; called directly with null, this throws.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("catalog")
        catalogAdapter.toJson(writer, value_.catalog)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("unit")
        apiUnitAdapter.toJson(writer, value_.unit)
        writer.name("stockyardUnit")
        apiUnitAdapter.toJson(writer, value_.stockyardUnit)
        writer.name("type")
        scopeAdapter.toJson(writer, value_.type)
        writer.name("approvalNumber")
        stringAdapter.toJson(writer, value_.approvalNumber)
        writer.name("invalid")
        booleanAdapter.toJson(writer, value_.invalid)
        writer.endObject()
    }

    /**
     * The initial capacity of 40 is exactly the length of the finished 40-character text.
     */
    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(")
            append("ApiPlantProtectant")
            append(')')
        }
}
