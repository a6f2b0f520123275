package app.gui.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates view models through [delegate] and hands each [RegisterViewModel] to [onCreated] before
 * it is returned.
 */
class RegisterViewModelFactoryWrapper(
    private val delegate: ViewModelProvider.Factory,
    private val onCreated: (RegisterViewModel) -> Unit
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val created = delegate.create(modelClass)
        if (created is RegisterViewModel) {
            onCreated(created)
        }
        return created
    }
}
