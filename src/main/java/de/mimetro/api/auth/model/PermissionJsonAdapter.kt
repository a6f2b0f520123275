/*
 * Converts Permission to and from a JSON object holding a type enum and an actions array. Both
 * field adapters come from the Moshi instance passed in; the actions adapter is built for the
 * parameterized type Set<Permission.Action>. fromJson gathers fields in any order and skips
 * unknown keys. It constructs Permission only after the object ends, which runs its init block.
 */
package de.mimetro.api.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class PermissionJsonAdapter(moshi: Moshi) : JsonAdapter<Permission>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "actions")

  private val typeAdapter: JsonAdapter<Permission.Type> = moshi.adapter(Permission.Type::class.java,
      emptySet(), "type")

  /**
   * newParameterizedType keeps the element type, so Moshi can choose a collection adapter that
   * decodes each array entry as an Action.
   */
  private val actionsAdapter: JsonAdapter<Set<Permission.Action>> = moshi.adapter(Types.newParameterizedType(Set::class.java, Permission.Action::class.java), emptySet(),
      "actions")

  override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(", "Permission", ")") }

  override fun fromJson(reader: JsonReader): Permission {
    var type: Permission.Type? = null
    var actions: Set<Permission.Action>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // As with actions below, a JSON null for type throws rather than leaving the field unset.
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> actions = actionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actions",
            "actions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Permission(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        actions = actions ?: throw Util.missingProperty("actions", "actions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Permission?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("actions")
    actionsAdapter.toJson(writer, value.actions)
    writer.endObject()
  }
}
