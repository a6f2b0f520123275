// Click on the supply overview's water row: opens the amount editor for the beacon's water assignment.
package actions

import amount.AmountArgs
import android.view.View
import app.resourceselection.overview.SupplyOverviewFragment
import de.mimetro.active.gui.resource_selection.ResourceSelectionActivity

class WaterClickListener(private val fragment: SupplyOverviewFragment) : View.OnClickListener {

    /**
     * The assignment is the view model's selected water entry (an empty one when the beacon has
     * none yet). Nothing opens while it is not known yet, or when the host is not a
     * ResourceSelectionActivity.
     */
    override fun onClick(view: View?) {
        val assignment = fragment.viewModel.selectedFertilizer.value ?: return
        (fragment.activity as? ResourceSelectionActivity)?.showFragment(AmountArgs.fromAssignment(assignment), false)
    }
}
