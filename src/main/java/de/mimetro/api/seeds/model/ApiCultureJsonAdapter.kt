/*
 * Converts ApiCulture to and from a JSON object through Moshi. Reading walks the keys once, maps
 * each key to a slot by its index in options, and builds the object at the end. Writing emits all
 * five keys in a fixed order, passing values to the shared string and list adapters.
 */
package de.mimetro.api.seeds.model

import de.mimetro.api.catalog.model.data.ApiHarvestType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiCultureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiCulture>() {
    /**
     * The index order here must match the branches in fromJson: position 0 fills id and position 4
     * fills harvestTypes.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "category",
            "name",
            "localizedCategory",
            "harvestTypes"
        )

    /**
     * One adapter instance serves all four string fields.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")

    /**
     * Builds the parameterized type so the harvestTypes array decodes as a List of ApiHarvestType.
     */
    private val listAdapter: JsonAdapter<List<ApiHarvestType>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApiHarvestType::class.java
            ), kotlin.collections.emptySet(), "harvestTypes"
        )

    override fun fromJson(reader: JsonReader): ApiCulture {
        var _id: String? = null
        var category: String? = null
        var name: String? = null
        var localizedCategory: String? = null
        var harvestTypes: List<ApiHarvestType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched key's index, or -1 for a key not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their value, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, the later value overwrites the earlier one.
                0 -> _id = stringAdapter.fromJson(reader)
                1 -> category = stringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                3 -> localizedCategory = stringAdapter.fromJson(reader)
                4 -> harvestTypes = listAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ApiCulture(
            _id,
            category,
            name,
            localizedCategory,
            harvestTypes
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApiCulture?
    ) {
        // This adapter cannot write a null ApiCulture itself; only a nullSafe() wrapper handles
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("localizedCategory")
        stringAdapter.toJson(writer, value_.localizedCategory)
        writer.name("harvestTypes")
        listAdapter.toJson(writer, value_.harvestTypes)
        writer.endObject()
    }

    /**
     * The capacity of 32 equals the length of the finished text, so the builder never has to grow.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("ApiCulture")
        append(')')
    }
}
