/*
 * Moshi adapter that reads and writes FetchImageData as a JSON object with keys resourceType,
 * resourceIds and scaleToWidth, handing each value to an adapter obtained from the Moshi instance.
 * Reading takes keys in any order and skips unknown ones. It builds the object directly when
 * scaleToWidth was read, and otherwise through Kotlin's synthetic default-argument constructor,
 * which is found by reflection and then cached. Writing always emits all three keys in a fixed
 * order.
 */
package de.mimetro.api.image.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FetchImageDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchImageData>() {

    /**
     * The key order here fixes the indexes selectName returns (0, 1, 2); an unknown key gives -1.
     */
    private val options: Options = Options.of("resourceType", "resourceIds", "scaleToWidth")
    private val resourceTypeAdapter: JsonAdapter<ApiImageResourceType> = moshi.adapter(ApiImageResourceType::class.java, emptySet(), "resourceType")
    private val resourceIdsAdapter: JsonAdapter<Set<String>> = moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(), "resourceIds")
    private val scaleToWidthAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "scaleToWidth")
    @Volatile
    private var constructorRef: Constructor<FetchImageData>? = null

    override fun fromJson(reader: JsonReader): FetchImageData? {
        reader.beginObject()
        // Bit 2 is cleared once scaleToWidth was read; -5 means no default is needed
        var mask = -1
        var resourceType: ApiImageResourceType? = null
        var resourceIds: Set<String>? = null
        // Starts at 0 rather than null so a non-null int can be passed to the default constructor,
        // which, with bit 2 still set, applies the declared default 500 instead.
        var scaleToWidth: Int? = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.nextName()
                    reader.skipValue()
                }
                // A key present with JSON null throws unexpectedNull at once; a key never seen is
                // reported later as missingProperty; a repeated key keeps its last value.
                0 -> resourceType = resourceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "resourceType",
                    "resourceType",
                    reader
                )
                1 -> resourceIds = resourceIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "resourceIds",
                    "resourceIds",
                    reader
                )
                2 -> {
                    scaleToWidth = scaleToWidthAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "scaleToWidth",
                        "scaleToWidth",
                        reader
                    )
                    // 4.inv() is -5, so from the initial -1 this yields exactly -5.
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        return if (mask == -5) {
            FetchImageData(
                resourceType = resourceType ?: throw Util.missingProperty("resourceType", "resourceType", reader),
                resourceIds = resourceIds ?: throw Util.missingProperty("resourceIds", "resourceIds", reader),
                scaleToWidth = scaleToWidth!!
            )
        } else {
            // The signature mirrors Kotlin's synthetic constructor: the three properties, an int
            // mask of parameters to default, and the marker, passed as null below. Example: JSON
            // without scaleToWidth leaves mask at -1, so the result gets scaleToWidth 500.
            val localConstructor: Constructor<FetchImageData> = this.constructorRef ?: FetchImageData::class.java.getDeclaredConstructor(ApiImageResourceType::class.java, Set::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                resourceType ?: throw Util.missingProperty("resourceType", "resourceType", reader),
                resourceIds ?: throw Util.missingProperty("resourceIds", "resourceIds", reader),
                scaleToWidth,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FetchImageData?) {
        if (value == null) {
            // Null is rejected here; to write null, callers must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("resourceType")
            resourceTypeAdapter.toJson(writer, value.resourceType)
            writer.name("resourceIds")
            resourceIdsAdapter.toJson(writer, value.resourceIds)
            writer.name("scaleToWidth")
            scaleToWidthAdapter.toJson(writer, value.scaleToWidth)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // Capacity 36 equals the length of "GeneratedJsonAdapter(FetchImageData)".
        return buildString(36) { append("GeneratedJsonAdapter(").append("FetchImageData").append(')') }
    }
}
