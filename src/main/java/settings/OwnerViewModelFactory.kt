// Factory of the settings menu's view model: creates through the app's factory and lets the caller set the model up.
package settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Delegates creation to [delegate] and hands each new [SettingsMenuViewModel] to [onCreated]
 * before returning it. Other view models pass through untouched.
 */
class OwnerViewModelFactory(
    private val delegate: ViewModelProvider.Factory,
    private val onCreated: (SettingsMenuViewModel) -> Unit
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = delegate.create(modelClass)
        // Runs only when this factory creates the model, not when the store returns a kept one.
        if (viewModel is SettingsMenuViewModel) {
            onCreated(viewModel)
        }
        return viewModel
    }
}
