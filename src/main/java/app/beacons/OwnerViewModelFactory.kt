// Factory of the beacon list's view model: creates through the app's factory and lets the caller set the model up.
package app.beacons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Delegates creation to [delegate] and hands each new [BeaconMapViewModel] to [onCreated] before
 * returning it. Other view models pass through untouched.
 */
class OwnerViewModelFactory(
    private val delegate: ViewModelProvider.Factory,
    private val onCreated: (BeaconMapViewModel) -> Unit
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = delegate.create(modelClass)
        // Runs only when this factory creates the model, not when the store returns a kept one.
        if (viewModel is BeaconMapViewModel) {
            onCreated(viewModel)
        }
        return viewModel
    }
}

/** The same factory, under the name used when the model is scoped to the fragment itself. */
typealias ScopedViewModelFactory = OwnerViewModelFactory
