// Base of catalog supplies that carry a category (itemId); screens map the category to a label.
package app.beacon3

import model.LabeledProduct

/**
 * A catalog supply whose display name may come from its category: SelectResourceViewModel looks
 * [itemId] up in its map of category labels when searching.
 */
abstract class MapController(id: String, category: Substances.Category) : LabeledProduct(id, category) {

    /** The category, as the key of the label map. */
    @JvmField
    val itemId: MapItemId = category

    /** A category key of the label map (see Substances.Category). */
    interface MapItemId
}
