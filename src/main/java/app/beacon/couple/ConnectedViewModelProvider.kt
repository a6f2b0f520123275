/*
 * Lazy initializer for CoupleBeaconViewModel that chooses where the model lives. With an activity,
 * the model sits in the activity's store and is shared with its other fragments. Without one, it
 * is scoped to the fragment. In both cases the fragment's factory is wrapped together with
 * onOwner.
 */
package app.beacon.couple

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.gui.base.AbstractFragment
import app.beacon.flow.CoupleBeaconViewModel

internal class ConnectedViewModelProvider(
    private val activityProvider: () -> Any?,
    private val fragment: AbstractFragment,
    private val onOwner: (ViewModel) -> Unit
) : () -> CoupleBeaconViewModel {
    override fun invoke(): CoupleBeaconViewModel {
        // A non-null result that is not a FragmentActivity makes this cast throw
        // ClassCastException.
        val activity = activityProvider() as FragmentActivity?

        val provider: ViewModelProvider
        val factory: ViewModelProvider.Factory

        if (activity != null) {
            factory = BeaconViewModelFactory(
                fragment.getViewModelFactory(),
                onOwner
            )
            provider = ViewModelProvider(activity.viewModelStore, factory)
        } else {
            // without an activity the fragment's own store is used
            factory = BeaconViewModelFactoryAlt(
                fragment.getViewModelFactory(),
                onOwner
            )
            provider = ViewModelProvider(fragment, factory)
        }

        // If the chosen store already holds an instance, that instance is returned, and the
        // factory only creates one when none exists.
        return provider.get(CoupleBeaconViewModel::class.java)
    }
}
