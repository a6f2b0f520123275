/*
 * Supplies BeaconDetailsViewModelFactory to viewModels(). It is built on demand from the fragment,
 * its arguments (or an empty Bundle when unset) and the details fragment.
 */
package de.mimetro.active.gui.main.beacons.beacon_details

import android.os.Bundle

import androidx.fragment.app.Fragment

import app.ui.callbacks.BeaconDetailsViewModelFactory

class FragmentArgsFactory(private val fragment: Fragment, private val owner: BeaconDetailsFragment):
    () -> BeaconDetailsViewModelFactory  {
    override fun invoke(): BeaconDetailsViewModelFactory {
        val args = fragment.arguments ?: Bundle()
        return BeaconDetailsViewModelFactory(fragment, args, owner)
    }
}
