// The label string of a supply unit, as the amount screen's summary row reads it.
package app.util

import androidx.annotation.StringRes
import app.beacon3.ItemUnit
import de.mimetro.active.R
import units.UnitLabels

/** The unit's abbreviation, e.g. "kg" for MASS_KG; an item without a unit gets an empty label. */
@StringRes
fun ItemUnit?.labelRes(): Int = if (this == null) R.string.unit_none else UnitLabels.toStringRes(this)
