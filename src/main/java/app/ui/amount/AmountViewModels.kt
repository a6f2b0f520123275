// The amount screen's view model, built from the supply assignment the screen was opened with.
package app.ui.amount

import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * The view model of [viewModelClass] in this fragment's store, created on first access by
 * [SupplyAssignmentViewModelFactory] from the assignment in the "EXTRA_ITEM" argument (see
 * [ResourceAmountSelectionFragment.newInstance]).
 */
fun ResourceAmountSelectionFragment.navViewModelsParameterized(viewModelClass: KClass<ResourceAmountViewModel>): Lazy<ResourceAmountViewModel> = lazy {
    ViewModelProvider(this, SupplyAssignmentViewModelFactory(this, arguments, this))[viewModelClass.java]
}
