/*
 * Converts between JSON and the ApiDistrictCode enum. Reading matches the JSON string against the
 * constant names. Writing emits each constant's value property, and a null is forced out as JSON
 * null.
 */
package de.mimetro.api.json

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import de.mimetro.api.farm.model.ApiDistrictCode

@Keep
class DistrictCodeAdapter(private val moshi: Moshi) : JsonAdapter<Any?>() {

    /**
     * Never returns null in practice: a JSON null or non-string fails the String cast, and a name
     * with no matching constant makes valueOf throw, so both end in the catch.
     */
    override fun fromJson(reader: JsonReader): ApiDistrictCode? {
        // Missing or unknown codes fall back to UNKNOWN instead of failing
        return try {
            ApiDistrictCode.valueOf(reader.readJsonValue() as String)
        } catch (e: Exception) {
            ApiDistrictCode.UNKNOWN
        }
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value != null) {
            val finalValue = value as ApiDistrictCode
            writer.value(finalValue.value)
        } else {
            moshi.adapter(Any::class.java).serializeNulls().toJson(writer, value)
        }
    }

}
