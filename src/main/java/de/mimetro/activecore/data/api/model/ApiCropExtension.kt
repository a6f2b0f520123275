/*
 * Maps a seed API record to a HarvestStorageInfo. It returns null when id, active, name, unit or
 * culture is missing, or when the culture lacks an id or name.
 */
package de.mimetro.activecore.data.api.model

import de.mimetro.api.seeds.model.ApiSeed
import app.beacon3.HarvestStorageInfo

fun ApiSeed.toDomain(): HarvestStorageInfo? {
    return HarvestStorageInfo(
    id = this.id ?: return null,
    active = this.active ?: return null,
    name = this.name ?: return null,
    unit = this.unit?.toDomain() ?: return null,
    culture = this.culture?.let {
        HarvestStorageInfo.Culture(it.id ?: return null, it.name ?: return null, when (it.category) {
            "WHEAT" -> HarvestStorageInfo.Culture.CultureCategory.WHEAT
            "TRITICALE" -> HarvestStorageInfo.Culture.CultureCategory.TRITICALE
            "BARLEY" -> HarvestStorageInfo.Culture.CultureCategory.BARLEY
            "GRASS" -> HarvestStorageInfo.Culture.CultureCategory.GRASS
            "RAPE" -> HarvestStorageInfo.Culture.CultureCategory.RAPE
            "LEGUMES" -> HarvestStorageInfo.Culture.CultureCategory.LEGUMES
            "CORN" -> HarvestStorageInfo.Culture.CultureCategory.CORN
            "OTHER" -> HarvestStorageInfo.Culture.CultureCategory.OTHER
            "MUSTARD" -> HarvestStorageInfo.Culture.CultureCategory.MUSTARD
            else -> HarvestStorageInfo.Culture.CultureCategory.OTHER })
    } ?: return null,
)
}
