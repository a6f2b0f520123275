/*
 * Produces the DetailsPageState for a details fragment. The parent is looked up only when the Lazy
 * is first read. Both paths wrap the owner's viewModelFactory together with the selector callback.
 * ViewModelProvider returns the instance already held in the chosen store, so every caller using
 * the same store gets the same DetailsPageState.
 */
package de.mimetro.active.gui.main.beacons.beacon_details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.beacons.DetailsPageState
import app.gui.base.AbstractFragment
import app.ui.callbacks.ObservingViewModelFactory
import app.ui.callbacks.ObservingViewModelFactoryAlt

class ViewModelLazyInitializer(private val parentGetter: () -> Fragment?,
                               private val owner: AbstractFragment,
                               private val selector: (ViewModel) -> Unit) : () -> DetailsPageState {
    override fun invoke(): DetailsPageState {
        // The parent is read at call time, so the result depends on whether the fragment is nested
        // when the Lazy is first read.
        val parent = parentGetter.invoke()
        return if (parent != null) {
            val parentFactory = owner.viewModelFactory
            val factory = ObservingViewModelFactory(parentFactory, selector)
            // The parent's store is used, so the parent and the fragments under it share one state
            // object.
            ViewModelProvider(parent.viewModelStore, factory)
                .get(DetailsPageState::class.java)
        } else {
            val parentFactory = owner.viewModelFactory
            val factory = ObservingViewModelFactoryAlt(parentFactory, selector)
            // Without a parent, the state is kept in the owner fragment's own store.
            ViewModelProvider(owner, factory)
                .get(DetailsPageState::class.java)
        }
    }
}
