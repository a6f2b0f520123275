/*
 * Moshi-serializable bundle of a timestamp and its device data messages, both defaulting to empty.
 */
package de.mimetro.activecore.data.api.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ApiDeviceDataBundleMessage(
    val timestamp: String = "",
    val data: List<ApiDeviceDataMessage> = listOf()
)
