// Hands the cropped image the picker returns to the details view model as the beacon's new photo.
package de.mimetro.active.gui.main.beacons.beacon_details

import android.net.Uri

/**
 * The photo counts as an unsaved change: the save button is re-evaluated and the beacon is
 * republished with the photo applied.
 */
class ImageUriCallback(private val fragment: BeaconDetailsFragment) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        val viewModel = fragment.viewModel
        viewModel.photoUri = uri
        viewModel.updateSaveEnabled()
        viewModel.publishBeacon()
    }
}
