// Builds the amount screen for a supply assignment, as ResourceSelectionActivity shows it.
package amount

import app.gui.base.AbstractFragment
import app.ui.amount.ResourceAmountSelectionFragment
import de.mimetro.activecore.domain.model.SupplyAssignment

object AmountArgs {
    /** The amount screen, opened with [assignment] as its item. */
    @JvmStatic
    fun fromAssignment(assignment: SupplyAssignment<*>): AbstractFragment =
        ResourceAmountSelectionFragment.newInstance(assignment)
}
