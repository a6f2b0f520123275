/*
 * Converts between Date and UTC timestamp strings with millisecond precision for Moshi, using one
 * SimpleDateFormat for both directions behind a shared lock.
 */
package de.mimetro.api.mapper

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Simple date mapper for Moshi serialisation.
 */
object MoshiDateMapper {

    /**
     * SimpleDateFormat keeps mutable state, so fromJson and toJson both synchronize on this lock
     * before using the shared instance.
     */
    private val lock = Any()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    @FromJson
    internal fun fromJson(json: String): Date = synchronized(lock) {
        dateFormat.parse(json)
    }

    @ToJson
    internal fun toJson(date: Date): String = synchronized(lock) {
        dateFormat.format(date)
    }
}
