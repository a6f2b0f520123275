/*
 * Reads and writes ApiPerson.Image objects. Because originalUrl has a default value, fromJson
 * records in a bit mask whether that name appeared. If it did, the ordinary constructor is called;
 * otherwise the synthetic default constructor, looked up by reflection once and cached, fills in
 * the default. Both URLs accept null, and unknown names are skipped.
 */
package de.mimetro.api.person.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiPerson_ImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiPerson.Image>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url",
      "originalUrl")

  /**
   * A single nullable String adapter serves both url and originalUrl.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<ApiPerson.Image>? = null

  override fun fromJson(reader: JsonReader): ApiPerson.Image {
    var url: String? = null
    var originalUrl: String?  = null
    // A set bit tells the default constructor to use the default value of that parameter.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader)
        1 -> {
          originalUrl = stringAdapter.fromJson(reader)
          // Clears bit 1 (value 2), so -1 becomes -3 and marks originalUrl as supplied even when
          // its value is null.
          mask = mask and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -3 means originalUrl was read, so both arguments are known and the plain
    // constructor is enough.
    if (mask == -3) {
      return ApiPerson.Image(
          url = url,
          originalUrl = originalUrl
      )
    } else {
      // The synthetic constructor takes both strings, the mask and a marker. With the mask at -1,
      // bit 1 is set, so originalUrl receives its declared default of null.
      val localConstructor: Constructor<ApiPerson.Image> = this.constructorRef
          ?: ApiPerson.Image::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(url, originalUrl, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ApiPerson.Image?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("originalUrl")
    stringAdapter.toJson(writer, value_.originalUrl)
    writer.endObject()
  }

  /**
   * The capacity is 21 plus 15 for "ApiPerson.Image" plus 1 for ")", which makes 37.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ApiPerson.Image").append(')')
    }
}
