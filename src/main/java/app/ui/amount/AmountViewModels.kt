// The amount screen's view model, built from the supply assignment the screen was opened with.
package app.ui.amount

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.mimetro.activecore.domain.model.SupplyAssignment
import kotlin.reflect.KClass

/**
 * The view model of [viewModelClass] in this fragment's store, created on first access from the
 * assignment in the "EXTRA_ITEM" argument (see [ResourceAmountSelectionFragment.newInstance]).
 */
fun Fragment.navViewModelsParameterized(viewModelClass: KClass<ResourceAmountViewModel>): Lazy<ResourceAmountViewModel> = lazy {
    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val assignment = requireArguments().getParcelable<SupplyAssignment<*>>("EXTRA_ITEM")!!
            return ResourceAmountViewModel(assignment) as T
        }
    }
    ViewModelProvider(this, factory)[viewModelClass.java]
}
