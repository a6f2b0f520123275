// View model factories of SelectBeaconFragment: delegate creation and hand each new model to a callback.
package beacon

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Creates models through [delegate] and passes each created model to [onCreated] before returning it. */
class CallbackModelFactory(
    private val delegate: ViewModelProvider.Factory,
    private val onCreated: (ViewModel) -> Unit
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val model = delegate.create(modelClass)
        onCreated(model)
        return model
    }
}

/** For the select view model scoped to the provided activity. */
typealias PrimaryModelFactory = CallbackModelFactory
/** For the select view model scoped to the fragment. */
typealias SecondaryModelFactory = CallbackModelFactory
/** For the couple flow's view model scoped to the activity. */
typealias BeaconModelFactory = CallbackModelFactory
/** For the couple flow's view model scoped to the fragment. */
typealias BeaconModelFactoryAlt = CallbackModelFactory
