/*
 * Names three harvest kinds; @Keep preserves the constant names under code shrinking.
 */
package de.mimetro.api.catalog.model.data

import androidx.annotation.Keep

@Keep
enum class ApiHarvestType {
    CROP,
    GRAIN,
    STRAW;

    companion object {}
}
