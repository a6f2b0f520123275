// Plant protection substances: the categories a product is used against.
package app.beacon3

/** Namespace of the substance categories. */
class Substances {

    /** What a plant protection product acts against; each one has its own label. */
    enum class Category : MapController.MapItemId {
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
