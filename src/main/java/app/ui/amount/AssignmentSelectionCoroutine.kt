/*
 * Takes the current assignment from the fragment's amount view model, stores it in the resource
 * selection view model and then shows the supply overview in the hosting activity.
 */
package app.ui.amount

import app.resourceselection.overview.SupplyOverviewFragment
import de.mimetro.active.gui.resource_selection.ResourceSelectionActivity
import de.mimetro.activecore.domain.model.SupplyAssignment
import kotlinx.coroutines.flow.first

class AssignmentSelectionCoroutine(
    private val fragment: ResourceAmountSelectionFragment
) {

    /**
     * Hands the current assignment to the shared view model and shows the supply overview.
     */
    suspend fun run() {

        val assignment: SupplyAssignment<*> = fragment.viewModel.assignmentFlow.first()
        fragment.resourceSelectionViewModel.updateAssignment(assignment)

        // With any other host, or none, the cast gives null and no fragment is shown.
        val rsFragment = fragment.activity as? ResourceSelectionActivity
        rsFragment?.showFragment(SupplyOverviewFragment(), true)

    }


}
