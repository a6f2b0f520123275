/*
 * Returns the wrapped fragment's parent fragment at the time of the call, or null.
 */
package de.mimetro.active.gui.main.beacons.beacon_details

import androidx.fragment.app.Fragment

class ParentFragmentGetter(private val fragment: BeaconDetailsFragment): () -> Fragment?  {
    override fun invoke(): Fragment? = fragment.parentFragment
}
