/*
 * Reads and writes the images object with Moshi, using one nullable String adapter for both keys.
 * Both fields default to null, so fromJson records which keys were seen. It uses the plain
 * constructor only when both appeared, and the cached default-arguments constructor otherwise.
 */
package de.mimetro.api.beacon.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.mimetro.api.beacon.model.ApiBeacon.APIBeaconImages
import java.lang.reflect.Constructor

class ApiBeacon_APIBeaconImagesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<APIBeaconImages>() {
    /**
     * selectName returns 0 for imageToken and 1 for original, which matches the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageToken", "original")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "imageToken")

    @Volatile
    private var constructorRef: Constructor<APIBeaconImages>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiBeacon.APIBeaconImages)"

    override fun fromJson(reader: JsonReader): APIBeaconImages {
        var imageToken: String? = null
        var original_: String? = null
        // Bit 0 stands for imageToken and bit 1 for original, and a set bit means that field takes
        // its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    imageToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    original_ = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc has both low bits cleared, which happens only when both keys appeared,
        // whatever their values.
        return if (mask0 == 0xfffffffc.toInt()) {
            APIBeaconImages(
                imageToken = imageToken,
                original = original_
            )
        } else {
            // Example: a body with only "imageToken" leaves mask 0xfffffffe, so original takes its
            // default of null through this constructor.
            val localConstructor: Constructor<APIBeaconImages> = this.constructorRef ?:
                APIBeaconImages::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .apply {
                        this@ApiBeacon_APIBeaconImagesJsonAdapter.constructorRef = this
                    }
            // The mask and a null marker follow the two field values, matching the lookup's
            // parameter list.
            localConstructor.newInstance(
                imageToken,
                original_,
                mask0,
                null
            )
        }
    }

    /**
     * Null input throws; otherwise both keys are written in a fixed order.
     */
    override fun toJson(writer: JsonWriter, value_: APIBeaconImages?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageToken")
        nullableStringAdapter.toJson(writer, value_.imageToken)
        writer.name("original")
        nullableStringAdapter.toJson(writer, value_.original)
        writer.endObject()
    }
}
