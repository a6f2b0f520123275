/*
 * Converts an API plant protectant and its scope code into the domain model imported as
 * MapController. The record conversion is all-or-nothing: a record missing any required field
 * yields null rather than a partial object. The scope conversion below is what the record
 * conversion uses for its type field, so a null scope also discards the whole record.
 */
package de.mimetro.activecore.data.api.model

import de.mimetro.api.zenlebex.model.ApiPlantProtectant
import app.beacon3.PlantProtectant as MapController

/**
 * Each `?: return null` exits the function before the constructor runs, so a null id, unit or
 * active flag gives null, as does a unit or type whose own mapping returns null. Only name is
 * optional: null becomes an empty string.
 */
fun ApiPlantProtectant.toDomain(): MapController? { return MapController(
    id = id ?: return null,
    name = name.orEmpty(),
    unit = unit?.toDomain() ?: return null,
    active = active ?: return null,
    type = type.toDomain() ?: return null,
)
}

/**
 * Null in gives null out. Every other constant maps to exactly one domain value, and the letters
 * do not follow the English names, e.g. D gives FERTILISER and W gives GROW_CONTROL. With no else
 * branch, a constant added to the API enum breaks compilation until it gets a mapping here.
 */
fun ApiPlantProtectant.ApiPlantProtectionScope?.toDomain() = when (this) {
    null -> null
    ApiPlantProtectant.ApiPlantProtectionScope.A -> MapController.PlantProtectionScope.ACARICIDE
    ApiPlantProtectant.ApiPlantProtectionScope.D -> MapController.PlantProtectionScope.FERTILISER
    ApiPlantProtectant.ApiPlantProtectionScope.F -> MapController.PlantProtectionScope.FUNGICIDE
    ApiPlantProtectant.ApiPlantProtectionScope.W -> MapController.PlantProtectionScope.GROW_CONTROL
    ApiPlantProtectant.ApiPlantProtectionScope.B -> MapController.PlantProtectionScope.BACTERICIDE
    ApiPlantProtectant.ApiPlantProtectionScope.H -> MapController.PlantProtectionScope.HERBICIDE
    ApiPlantProtectant.ApiPlantProtectionScope.I -> MapController.PlantProtectionScope.INSECTICIDE
    ApiPlantProtectant.ApiPlantProtectionScope.M -> MapController.PlantProtectionScope.MOLLUSCICIDE
    ApiPlantProtectant.ApiPlantProtectionScope.N -> MapController.PlantProtectionScope.NEMATICIDE
    ApiPlantProtectant.ApiPlantProtectionScope.E -> MapController.PlantProtectionScope.PHEROMONE
    ApiPlantProtectant.ApiPlantProtectionScope.R -> MapController.PlantProtectionScope.RODENTICIDE
    ApiPlantProtectant.ApiPlantProtectionScope.V -> MapController.PlantProtectionScope.VIRUCIDE
    ApiPlantProtectant.ApiPlantProtectionScope.L -> MapController.PlantProtectionScope.GLUE_WAX_TREE_RESIN
    ApiPlantProtectant.ApiPlantProtectionScope.X -> MapController.PlantProtectionScope.OTHER
    ApiPlantProtectant.ApiPlantProtectionScope.K -> MapController.PlantProtectionScope.SPROUT_INHIBITOR
    ApiPlantProtectant.ApiPlantProtectionScope.S -> MapController.PlantProtectionScope.SYNERGIST_SAFENER
    ApiPlantProtectant.ApiPlantProtectionScope.T -> MapController.PlantProtectionScope.SUPPLY_FOR_ANIMAL_PROTECTION
    ApiPlantProtectant.ApiPlantProtectionScope.P -> MapController.PlantProtectionScope.SUPPLY_FOR_PREVENTION_OF_DAMAGE_BY_GAME
    ApiPlantProtectant.ApiPlantProtectionScope.Z -> MapController.PlantProtectionScope.ADDITIVE
    ApiPlantProtectant.ApiPlantProtectionScope.Y -> MapController.PlantProtectionScope.PLANT_STRENGHTENER
    ApiPlantProtectant.ApiPlantProtectionScope.UNKNOWN -> MapController.PlantProtectionScope.UNKNOWN
    ApiPlantProtectant.ApiPlantProtectionScope.OBSOLETE -> MapController.PlantProtectionScope.OBSOLETE
}
