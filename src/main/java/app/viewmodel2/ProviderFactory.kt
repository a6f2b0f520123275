/*
 * Builds view models on request by looking up the requested class in an injected map and getting
 * an instance from that class's provider.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

// Creates view models from the injected providers, keyed by model class
class ProviderFactory(
    private val providers: Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lookup needs an exact class key, so a subclass or an unregistered class fails here.
        val provider = providers[modelClass] ?: throw IllegalArgumentException("unknown model class $modelClass")
        try {
            @Suppress("UNCHECKED_CAST")
            return provider.get() as T
        } catch (e: Exception) {
            // A provider failure surfaces as a RuntimeException, with the original exception as
            // its cause.
            throw RuntimeException(e)
        }
    }
}
