/*
 * Opens the amount screen for the view model's currently selected fertilizer assignment. It does
 * nothing if no assignment is selected or if the fragment's activity is not a
 * ResourceSelectionActivity.
 */
package app.resourceselection.overview

import amount.AmountArgs
import de.mimetro.active.gui.resource_selection.ResourceSelectionActivity
import kotlinx.coroutines.flow.first

class AdditionListCollector(private val fragment: SupplyOverviewFragment) {

	suspend operator fun invoke() {
		val selectedAssignment = fragment.viewModel.selectedFertilizer.first() ?: return
		(fragment.activity as? ResourceSelectionActivity)?.showFragment(
		AmountArgs.fromAssignment(selectedAssignment), false)
	}
}
