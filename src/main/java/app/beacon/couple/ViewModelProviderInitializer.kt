/*
 * Lazy initializer for CoupleBeaconSelectEntityViewModel, built like ConnectedViewModelProvider.
 * An available activity puts the model in the activity's store, and otherwise it goes in the
 * fragment's store. The fragment's factory is wrapped by a Callback factory together with onOwner.
 */
package app.beacon.couple

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.gui.base.AbstractFragment

internal class ViewModelProviderInitializer(
    private val activityProvider: () -> Any?,
    private val fragment: AbstractFragment,
    private val onOwner: (ViewModel) -> Unit
) : () -> CoupleBeaconSelectEntityViewModel {
    override fun invoke(): CoupleBeaconSelectEntityViewModel {
        // The cast throws ClassCastException if the provider returns a non-null value that is not
        // a FragmentActivity.
        val activity = activityProvider() as FragmentActivity?

        val provider: ViewModelProvider
        val factory: ViewModelProvider.Factory

        if (activity != null) {
            factory = CallbackViewModelFactory(
                fragment.getViewModelFactory(),
                onOwner
            )
            provider = ViewModelProvider(activity.viewModelStore, factory)
        } else {
            // without an activity the fragment's own store is used
            factory = CallbackViewModelFactoryAlt(
                fragment.getViewModelFactory(),
                onOwner
            )
            provider = ViewModelProvider(fragment, factory)
        }

        // The same instance comes back on every call for the same store, and the factory only
        // builds one when the store has none yet.
        return provider.get(CoupleBeaconSelectEntityViewModel::class.java)
    }
}
