/*
 * Reads and writes ApiBeacon JSON with Moshi, passing each field to an adapter for its type that
 * is looked up once when this adapter is built. fromJson gathers fields into locals and records in
 * a bitmask which defaulted fields were seen. It then uses either the plain constructor or the
 * reflective default-arguments constructor, which is cached in constructorRef. toJson writes all
 * twelve keys in a fixed order.
 */
package de.mimetro.api.beacon.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.mimetro.api.beacon.model.ApiBeacon.APIBeaconImages
import de.mimetro.api.beacon.model.ApiBeacon.APIBeaconMetadata
import java.lang.reflect.Constructor

class ApiBeaconJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiBeacon>() {
    /**
     * Order matters, because selectName returns a key's position in this list and the when
     * branches in fromJson are numbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hardwareUUID",
        "hardwareMajorId", "hardwareMinorId", "beaconType", "metadata", "hardwareId",
        "beaconPoiId", "images", "lastChange", "radius", "externalId", "supplyAssignments")

    /**
     * One adapter serves all six String fields; the last argument is the property name Moshi uses
     * in its error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "hardwareUUID")

    /**
     * Uses the boxed Integer type so the three Int? fields can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "hardwareMajorId")

    private val apIBeaconMetadataAdapter: JsonAdapter<APIBeaconMetadata?> =
        moshi.adapter(APIBeaconMetadata::class.java, emptySet(), "metadata")
    private val nullableApIBeaconImagesAdapter: JsonAdapter<APIBeaconImages?> =
        moshi.adapter(APIBeaconImages::class.java, emptySet(), "images")
    private val nullableListOfApiSupplyAssignmentAdapter: JsonAdapter<List<ApiSupplyAssignment>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ApiSupplyAssignment::class.java),
            emptySet(), "supplyAssignments")

    /**
     * Caches the reflective constructor lookup. Volatile makes the stored value visible across
     * threads, and concurrent first calls may each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ApiBeacon>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiBeacon)"

    /**
     * Keys may come in any order, and a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ApiBeacon {
        var hardwareUUID: String? = null
        var hardwareMajorId: Int? = null
        var hardwareMinorId: Int? = null
        var beaconType: String? = null
        var metadata: APIBeaconMetadata? = null
        var hardwareId: String? = null
        var beaconPoiId: String? = null
        var images: APIBeaconImages? = null
        var lastChange: String? = null
        var radius: Int? = null
        var externalId: String? = null
        var supplyAssignments: List<ApiSupplyAssignment>? = null
        // Starts with every bit set, meaning every parameter takes its default. Each branch for a
        // defaulted field clears bit n for option n once the key is seen, even if its value is
        // null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gave -1 for a name not in options, so both the name and its whole
                    // value must be consumed before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hardwareUUID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                // Fields without defaults clear no bit, so bits 1, 2, 6 and 11 always stay set.
                1 -> hardwareMajorId = nullableIntAdapter.fromJson(reader)
                2 -> hardwareMinorId = nullableIntAdapter.fromJson(reader)
                3 -> {
                    beaconType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    metadata = apIBeaconMetadataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    hardwareId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> beaconPoiId = stringAdapter.fromJson(reader)
                7 -> {
                    images = nullableApIBeaconImagesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    lastChange = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    // An explicit "radius": null still clears bit 9, so the result holds null
                    // instead of 30.
                    radius = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    externalId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> supplyAssignments = nullableListOfApiSupplyAssignmentAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Among the low twelve bits, 0xfffff846 has only bits 1, 2, 6 and 11 set, which is the
        // mask after every defaulted key appeared, so the plain constructor can take all values as
        // read.
        return if (mask0 == 0xfffff846.toInt()) {
            ApiBeacon(
                hardwareUUID = hardwareUUID,
                hardwareMajorId = hardwareMajorId,
                hardwareMinorId = hardwareMinorId,
                beaconType = beaconType,
                metadata = metadata,
                hardwareId = hardwareId,
                beaconPoiId = beaconPoiId,
                images = images,
                lastChange = lastChange,
                radius = radius,
                externalId = externalId,
                supplyAssignments = supplyAssignments
            )
        } else {
            // Example: a body with every key except radius leaves mask 0xfffffa46 with bit 9 still
            // set, and this constructor fills radius with 30. The parameter types must match
            // ApiBeacon's constructor exactly, followed by the int mask and the marker type, or
            // getDeclaredConstructor throws.
            val localConstructor: Constructor<ApiBeacon> = this.constructorRef ?:
                ApiBeacon::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, APIBeaconMetadata::class.java, String::class.java,
                    String::class.java, APIBeaconImages::class.java, String::class.java, Int::class.javaObjectType,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply {
                    this@ApiBeaconJsonAdapter.constructorRef = this
                }
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                hardwareUUID,
                hardwareMajorId,
                hardwareMinorId,
                beaconType,
                metadata,
                hardwareId,
                beaconPoiId,
                images,
                lastChange,
                radius,
                externalId,
                supplyAssignments,
                mask0,
                null
            )
        }
    }

    /**
     * Null input throws, so an optional beacon needs this adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ApiBeacon?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether those null pairs reach the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("hardwareUUID")
        stringAdapter.toJson(writer, value_.hardwareUUID)
        writer.name("hardwareMajorId")
        nullableIntAdapter.toJson(writer, value_.hardwareMajorId)
        writer.name("hardwareMinorId")
        nullableIntAdapter.toJson(writer, value_.hardwareMinorId)
        writer.name("beaconType")
        stringAdapter.toJson(writer, value_.beaconType)
        writer.name("metadata")
        apIBeaconMetadataAdapter.toJson(writer, value_.metadata)
        writer.name("hardwareId")
        stringAdapter.toJson(writer, value_.hardwareId)
        writer.name("beaconPoiId")
        stringAdapter.toJson(writer, value_.beaconPoiId)
        writer.name("images")
        nullableApIBeaconImagesAdapter.toJson(writer, value_.images)
        writer.name("lastChange")
        stringAdapter.toJson(writer, value_.lastChange)
        writer.name("radius")
        nullableIntAdapter.toJson(writer, value_.radius)
        writer.name("externalId")
        stringAdapter.toJson(writer, value_.externalId)
        writer.name("supplyAssignments")
        nullableListOfApiSupplyAssignmentAdapter.toJson(writer, value_.supplyAssignments)
        writer.endObject()
    }
}
