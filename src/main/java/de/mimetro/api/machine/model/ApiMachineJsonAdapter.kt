/*
 * Reads and writes ApiMachine as a JSON object. fromJson walks the keys and decodes each known one
 * through an adapter chosen by its qualifiers. It records in a bitmask which optional keys it saw,
 * then calls either the plain constructor or a cached reflective constructor that fills in
 * defaults. toJson writes all eleven names, and the qualified adapters plus the writer's null
 * setting decide what actually appears.
 */
package de.mimetro.api.machine.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.mimetro.api.image.model.ApiImageResourceType
import de.mimetro.api.json.DontSerialize
import de.mimetro.api.json.SerializeNulls
import java.lang.reflect.Constructor

class ApiMachineJsonAdapter(moshi: Moshi) : JsonAdapter<ApiMachine>() {
  /**
   * The capacity 32 is exactly the length of "GeneratedJsonAdapter(ApiMachine)": 21 + 10 + 1
   * characters.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ApiMachine").append(')')
    }

  /**
   * Lazily filled cache of the default-filling constructor. It is volatile so a lookup made on one
   * thread is visible to others, though concurrent first calls may each perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ApiMachine>? = null

  /**
   * selectName returns the position in this list, so this order must match the branches in
   * fromJson, and the mask bit for each key is 1 shl its index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("active", "archived", "staged", "id", "machineType",
      "name", "originId", "serialNumber", "imageDate", "imagePath", "resourceType")

  private val activeAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "active")

  /**
   * Shared by archived and staged, which have the same type and qualifier.
   */
  private val archivedAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(java.lang.Boolean::class.java, setOf(DontSerialize()),
      "archived")

  /**
   * Unqualified adapter shared by id, name and originId.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  private val machineTypeAdapter: JsonAdapter<ApiMachineType?> =
      moshi.adapter<ApiMachineType?>(ApiMachineType::class.java, emptySet(), "machineType")

  private val serialNumberAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, setOf(SerializeNulls()), "serialNumber")

  /**
   * Shared by imageDate and imagePath.
   */
  private val imageDateAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, setOf(DontSerialize()), "imageDate")

  private val resourceTypeAdapter: JsonAdapter<ApiImageResourceType> =
      moshi.adapter<ApiImageResourceType>(ApiImageResourceType::class.java, setOf(DontSerialize()),
      "resourceType")

  public override fun fromJson(reader: JsonReader): ApiMachine {
    var active: Boolean? = null
    var archived: Boolean? = null
    var staged: Boolean? = null
    var id: String? = null
    var machineType: ApiMachineType? = null
    var name: String? = null
    var originId: String? = null
    var serialNumber: String? = null
    var imageDate: String? = null
    var imagePath: String? = null
    var resourceType: ApiImageResourceType? = null
    // Each cleared bit marks an optional property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate keys are accepted, and the last value read wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names and their values, including nested objects or arrays, are skipped rather
          // than rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          active = activeAdapter.fromJson(reader)
          // An explicit JSON null for the required active fails with a JsonDataException naming
          // the path.
          if (active == null) {
            throw Util.unexpectedNull("active", "active", reader)
          }
        }
        1 -> {
          archived = archivedAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          staged = archivedAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          machineType = machineTypeAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          originId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          serialNumber = serialNumberAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          imageDate = imageDateAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          imagePath = imageDateAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          resourceType = resourceTypeAdapter.fromJson(reader)
          // resourceType has a default but is non-null, so an explicit null is rejected instead of
          // falling back to MACHINE.
          if (resourceType == null) {
            throw Util.unexpectedNull("resourceType", "resourceType", reader)
          }
          mask0 = mask0 and 1024.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xFFFFF801 is -1 with bits 1 through 10 cleared (2 + 4 + ... + 1024 = 0x7FE). That means
    // every optional key appeared, possibly with a null value.
    if (mask0 == 0xfffff801.toInt()) {
      // All optional properties were present, so no defaults are needed
      return ApiMachine(
        active = active ?: throw Util.missingProperty("active", "active", reader),
        archived = archived,
        staged = staged,
        id = id,
        machineType = machineType,
        name = name,
        originId = originId,
        serialNumber = serialNumber,
        imageDate = imageDate,
        imagePath = imagePath,
        resourceType = resourceType as ApiImageResourceType
      )
    } else {
      // Otherwise the Kotlin synthetic constructor is used: its extra Int mask and marker
      // parameters make it use the declared default for each parameter whose bit is still set.
      // Example: {"active":true,"id":"a"} leaves mask0 = 0xFFFFFFF7, so only id comes from JSON
      // and resourceType becomes MACHINE.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ApiMachine> = this.constructorRef ?:
          ApiMachine::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          java.lang.Boolean::class.java, java.lang.Boolean::class.java, String::class.java,
          ApiMachineType::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, ApiImageResourceType::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // A missing active still throws here, since it has no default. Locals that were never read
      // are passed as null and replaced by their defaults.
      return localConstructor.newInstance(
        active ?: throw Util.missingProperty("active", "active", reader),
        archived,
        staged,
        id,
        machineType,
        name,
        originId,
        serialNumber,
        imageDate,
        imagePath,
        resourceType,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ApiMachine?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written unconditionally. Whether a null value and its name show up depends on
    // the adapter resolved for the property's qualifier and on the writer's null setting.
    writer.beginObject()
    writer.name("active")
    activeAdapter.toJson(writer, value_.active)
    writer.name("archived")
    archivedAdapter.toJson(writer, value_.archived)
    writer.name("staged")
    archivedAdapter.toJson(writer, value_.staged)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("machineType")
    machineTypeAdapter.toJson(writer, value_.machineType)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("originId")
    stringAdapter.toJson(writer, value_.originId)
    writer.name("serialNumber")
    serialNumberAdapter.toJson(writer, value_.serialNumber)
    writer.name("imageDate")
    imageDateAdapter.toJson(writer, value_.imageDate)
    writer.name("imagePath")
    imageDateAdapter.toJson(writer, value_.imagePath)
    writer.name("resourceType")
    resourceTypeAdapter.toJson(writer, value_.resourceType)
    writer.endObject()
  }
}
