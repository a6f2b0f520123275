// A catalog supply whose label is its substance category (plant protection products).
package model

import app.beacon3.Substances
import supply.SupplyItem

/** The list rows show [label]'s string as the product's subtitle. */
abstract class LabeledProduct(id: String, @JvmField val label: Substances.Category) : SupplyItem(id)
