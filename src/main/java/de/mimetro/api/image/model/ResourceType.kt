/*
 * Resource kinds with the same constants as ApiImageResourceType, keeping default names.
 */
package de.mimetro.api.image.model

import androidx.annotation.Keep

@Keep
enum class ResourceType {
    MACHINE,
    PERSON,
    FARM;
}
