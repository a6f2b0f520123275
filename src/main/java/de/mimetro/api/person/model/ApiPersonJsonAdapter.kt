/*
 * Reads and writes ApiPerson JSON objects one field at a time. Each name is matched against a
 * fixed options table whose index selects the field, and each value goes through a delegate
 * adapter taken from the given Moshi. The person is built only after the whole object has been
 * read. id, active, lastName and archived must be present and non-null, while salutation,
 * firstName and image may be null or absent. Unknown names are skipped.
 */
package de.mimetro.api.person.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("SpellCheckingInspection")
class ApiPersonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiPerson>() {
  /**
   * The index of each name here is the case number that selectName returns in fromJson, so
   * reordering the names changes which field a value lands in.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "active",
      "salutation",
      "firstName",
      "lastName",
      "archived",
      "image")

  /**
   * Shared by id and lastName, which fromJson treats as required.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by active and archived.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "active")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "salutation")

  private val imageAdapter: JsonAdapter<ApiPerson.Image?> =
      moshi.adapter(ApiPerson.Image::class.java, emptySet(), "image")

  override fun fromJson(reader: JsonReader): ApiPerson {
    // Every field starts as null, so a null after the loop means that name never appeared.
    var id: String? = null
    var active: Boolean? = null
    var salutation: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var archived: Boolean? = null
    var image: ApiPerson.Image? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of the matching name in options, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        // A required field throws at once on an explicit JSON null, while an absent one is caught
        // when the object is built. If a name repeats, the last value wins.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
            "active", reader)
        // Optional fields accept a JSON null and simply stay null.
        2 -> salutation = nullableStringAdapter.fromJson(reader)
        3 -> firstName = nullableStringAdapter.fromJson(reader)
        4 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)
        5 -> archived = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("archived",
            "archived", reader)
        6 -> image = imageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required field that is still null here never appeared, so missingProperty is thrown;
    // absent optional fields stay null.
    return ApiPerson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        active = active ?: throw Util.missingProperty("active", "active", reader),
        salutation = salutation,
        firstName = firstName,
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        archived = archived ?: throw Util.missingProperty("archived", "archived", reader),
        image = image
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiPerson?) {
    // The adapter does not write a null person itself; callers need the nullSafe wrapper for that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven names are written in a fixed order, and how null optional values appear is left to
    // the writer.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("salutation")
    nullableStringAdapter.toJson(writer, value_.salutation)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("archived")
    booleanAdapter.toJson(writer, value_.archived)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.endObject()
  }

  /**
   * The capacity is 21 for "GeneratedJsonAdapter(", plus 9 for "ApiPerson", plus 1 for ")", which
   * makes 31.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ApiPerson").append(')')
    }
}
