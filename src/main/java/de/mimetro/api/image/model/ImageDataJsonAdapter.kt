/*
 * Moshi adapter that converts ImageData to and from a JSON object with three required string keys,
 * all handled by one shared String adapter. Reading accepts the keys in any order and skips
 * unknown ones. It builds ImageData only after the object is closed. Writing emits resourceId,
 * imageKey and imageUrl in that order.
 */
package de.mimetro.api.image.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ImageDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageData>() {

    private val options: Options = Options.of("resourceId", "imageKey", "imageUrl")
    /**
     * One String adapter serves all three fields, since none of them carries qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "resourceId")

    override fun fromJson(reader: JsonReader): ImageData? {
        reader.beginObject()
        var resourceId: String? = null
        var imageKey: String? = null
        var imageUrl: String? = null
        while (reader.hasNext()) {
            // selectName gives the index into options, or -1 for an unknown key, whose name and
            // value are then consumed and dropped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.nextName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws unexpectedNull at once; a repeated key keeps
                    // its last value.
                    resourceId = stringAdapter.fromJson(reader)
                                 ?: throw Util.unexpectedNull("resourceId", "resourceId", reader)
                }
                1 -> {
                    imageKey = stringAdapter.fromJson(reader)
                                 ?: throw Util.unexpectedNull("imageKey", "imageKey", reader)
                }
                2 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                               ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                }
            }
        }
        reader.endObject()
        // Every key is required: any key absent from the object throws missingProperty, checked in
        // field order after endObject.
        return ImageData(
            resourceId ?: throw Util.missingProperty("resourceId", "resourceId", reader),
            imageKey ?: throw Util.missingProperty("imageKey", "imageKey", reader),
            imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ImageData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("resourceId")
            stringAdapter.toJson(writer, value.resourceId)
            writer.name("imageKey")
            stringAdapter.toJson(writer, value.imageKey)
            writer.name("imageUrl")
            stringAdapter.toJson(writer, value.imageUrl)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // Capacity 31 equals the length of "GeneratedJsonAdapter(ImageData)".
        return buildString(31) { append("GeneratedJsonAdapter(").append("ImageData").append(')') }
    }
}
