package de.mimetro.activecore.data.api.model

import androidx.annotation.Keep
import app.json.r_2

@Keep
@r_2(generateAdapter = true)
data class ApiDeviceDataBundleMessage(
    val timestamp: String = "",
    val data: List<ApiDeviceDataMessage> = listOf()
)
