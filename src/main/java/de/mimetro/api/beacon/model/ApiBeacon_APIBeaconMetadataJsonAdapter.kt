/*
 * Reads and writes the metadata object with Moshi, sharing one String adapter across all four
 * keys. name has no default, so only bits 1 to 3 of the mask matter. The plain constructor runs
 * when manufacturer, nativeName and couplingType all appeared, and the cached default-arguments
 * constructor runs otherwise.
 */
package de.mimetro.api.beacon.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.mimetro.api.beacon.model.ApiBeacon.APIBeaconMetadata
import java.lang.reflect.Constructor

class ApiBeacon_APIBeaconMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<APIBeaconMetadata>() {
    /**
     * Positions in this list match the when branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "manufacturer", "nativeName",
        "couplingType")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * Holds the reflective constructor after its first lookup, so later reads skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<APIBeaconMetadata>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiBeacon.APIBeaconMetadata)"

    override fun fromJson(reader: JsonReader): APIBeaconMetadata {
        var name: String? = null
        var manufacturer: String? = null
        var nativeName: String? = null
        var couplingType: String? = null
        // All bits start set, and bits 1, 2 and 3 are cleared when manufacturer, nativeName and
        // couplingType are seen, whether or not their values are null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // name clears no bit because it has no default, so when absent it stays null and
                // is passed as null.
                0 -> name = stringAdapter.fromJson(reader)
                1 -> {
                    manufacturer = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    nativeName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    couplingType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 has bit 0 set and bits 1 to 3 cleared, meaning every defaulted key appeared.
        return if (mask0 == 0xfffffff1.toInt()) {
            APIBeaconMetadata(
                name = name,
                manufacturer = manufacturer,
                nativeName = nativeName,
                couplingType = couplingType
            )
        } else {
            // Example: a body with every key except couplingType leaves mask 0xfffffff9, so
            // couplingType takes its default of null through this constructor.
            val localConstructor: Constructor<APIBeaconMetadata> = this.constructorRef ?:
                APIBeaconMetadata::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .apply {
                        this@ApiBeacon_APIBeaconMetadataJsonAdapter.constructorRef = this
                    }
            localConstructor.newInstance(
                name,
                manufacturer,
                nativeName,
                couplingType,
                mask0,
                null
            )
        }
    }

    /**
     * Null input throws; otherwise all four keys are written in a fixed order, with nulls subject
     * to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: APIBeaconMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("manufacturer")
        stringAdapter.toJson(writer, value_.manufacturer)
        writer.name("nativeName")
        stringAdapter.toJson(writer, value_.nativeName)
        writer.name("couplingType")
        stringAdapter.toJson(writer, value_.couplingType)
        writer.endObject()
    }
}
