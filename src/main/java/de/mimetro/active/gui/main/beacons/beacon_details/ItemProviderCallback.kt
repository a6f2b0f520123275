// Gives the image picker the beacon the details page shows, read at the time of each call.
package de.mimetro.active.gui.main.beacons.beacon_details

import app.beacon3.Beacon2

/** Null while the view model has not received its beacon yet. */
class ItemProviderCallback(private val fragment: BeaconDetailsFragment) : () -> Beacon2? {
    override fun invoke(): Beacon2? = fragment.viewModel.beacon
}
