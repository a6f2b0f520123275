package app.beacon3

/**
 * A plant protection product of the farm's catalog as the API mapping builds it: the catalog's
 * MiscItem, with [active] as its approval and the scope as its category, so the selection list,
 * the assignment rows and the supply lookup read it as they read every plant protection product.
 */
class PlantProtectant(
    id: String,
    name: String,
    unit: ItemUnit,
    @JvmField val active: Boolean,
    type: PlantProtectionScope,
) : MiscItem(id, name, unit, active, Substances.Category.valueOf(type.name)) {

    /**
     * What the product is used against. Labels are picked by ordinal (StringResourceMapKt), in the
     * alphabetical order of their label resources.
     */
    enum class PlantProtectionScope {
        ACARICIDE,
        BACTERICIDE,
        SUPPLY_FOR_ANIMAL_PROTECTION,
        FERTILISER,
        FUNGICIDE,
        GROW_CONTROL,
        HERBICIDE,
        INSECTICIDE,
        MOLLUSCICIDE,
        NEMATICIDE,
        PHEROMONE,
        SUPPLY_FOR_PREVENTION_OF_DAMAGE_BY_GAME,
        VIRUCIDE,
        GLUE_WAX_TREE_RESIN,
        OTHER,
        RODENTICIDE,
        SYNERGIST_SAFENER,
        SPROUT_INHIBITOR,
        ADDITIVE,
        PLANT_STRENGHTENER,
        UNKNOWN,
        OBSOLETE,
    }
}
