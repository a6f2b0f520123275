/*
 * Contract for models carrying an optional image path, date and resource kind.
 */
package de.mimetro.api.image.model

import androidx.annotation.Keep

@Keep
interface HasImage {
    var imagePath: String?
    var imageDate: String?
    val resourceType: ApiImageResourceType
}
