// Label strings of the supply units, as the amount lines show them after the number.
package units

import androidx.annotation.StringRes
import app.beacon3.ItemUnit
import de.mimetro.active.R

object UnitLabels {
    /** The unit's abbreviation, e.g. "kg" for MASS_KG. */
    @JvmStatic
    @StringRes
    fun toStringRes(unit: ItemUnit): Int = when (unit) {
        ItemUnit.MASS_G -> R.string.unit_mass_g
        ItemUnit.MASS_KG -> R.string.unit_mass_kg
        ItemUnit.MASS_DT -> R.string.unit_mass_dt
        ItemUnit.MASS_T -> R.string.unit_mass_t
        ItemUnit.VOLUME_M3 -> R.string.unit_volume_m3
        ItemUnit.LIQUID_L -> R.string.unit_liquid_l
        ItemUnit.LIQUID_ML -> R.string.unit_liquid_ml
        ItemUnit.QUANTITY_PIECE -> R.string.unit_quantity_piece
        ItemUnit.QUANTITY_UNIT -> R.string.unit_quantity_unit
        ItemUnit.QUANTITY_GRAIN -> R.string.unit_quantity_grain
    }
}
