package de.mimetro.api.account.model

import androidx.annotation.Keep
import app.json.r_2

@r_2(generateAdapter = true)
data class ApiDeviceStatus(
    val category: Category,
    val resourceId: String,
) {
    @Keep
    enum class Category {
        PERSON,
        MACHINE
    }
}
