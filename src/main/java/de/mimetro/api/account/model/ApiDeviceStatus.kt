/*
 * Device status from the account service: person or machine category, plus resource id.
 */
package de.mimetro.api.account.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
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
