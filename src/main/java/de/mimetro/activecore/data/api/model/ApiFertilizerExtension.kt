/*
 * Converts an API fertilizer into the domain Fertilizer. It returns null instead of a partly
 * filled object when any required field is missing.
 */
package de.mimetro.activecore.data.api.model

import de.mimetro.api.fertilizers.model.ApiFertilizer
import app.beacon3.Fertilizer

fun ApiFertilizer.toDomain(): Fertilizer? {
    // Each `?: return null` ends the whole conversion. Only catalogId may stay null, so a missing
    // unit gives null even when name and type are set.
    return Fertilizer(
        id = this.id ?: return null,
        active = this.active ?: return null,
        catalogId = this.catalog?.id,
        name = this.name ?: return null,
        unit = this.unit?.toDomain() ?: return null,
        type = when (this.type ?: return null) {
            ApiFertilizer.Type.BASE -> Fertilizer.FertilizerType.BASE
            ApiFertilizer.Type.MINERAL -> Fertilizer.FertilizerType.MINERAL
            ApiFertilizer.Type.ORGANIC -> Fertilizer.FertilizerType.ORGANIC
            ApiFertilizer.Type.SLUDGE -> Fertilizer.FertilizerType.SLUDGE
        })
}
