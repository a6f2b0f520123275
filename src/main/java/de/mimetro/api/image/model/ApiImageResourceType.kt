/*
 * Image resource kinds whose string form is the lowercase name, e.g. "farm".
 */
package de.mimetro.api.image.model

import androidx.annotation.Keep

@Keep
enum class ApiImageResourceType {
    MACHINE,
    PERSON,
    FARM;

    override fun toString(): String {
        return name.lowercase()
    }
}
