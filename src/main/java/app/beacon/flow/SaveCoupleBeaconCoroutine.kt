/*
 * Saves a beacon, then uploads its image if one is given, and reports the outcome through
 * draftState: Empty while working, Failure for an image upload error or any other error, otherwise
 * Success holding the beacon that was passed in.
 */
package app.beacon.flow

import android.net.Uri
import app.beacon.Beacon
import app.ui.callbacks.BeaconDetailsViewModel
import app.viewmodel2.Result
import java.io.File

suspend fun CoupleBeaconFlowViewModel.save(beacon: Beacon, imageUri: Uri?) {

    draftState.value = Result.Empty()

    try {
        val savedBeacon = beaconUseCase.saveBeacon(beacon)
        if (imageUri != null) {
            // Uses a cached picture matching the URI string when a context exists, otherwise the
            // URI's own path.
            val imagePath = context?.let { findCachedPicture(it, imageUri.toString()) } ?: imageUri.path
            try {
                beaconUseCase.updateBeacon(imagePath ?: "", savedBeacon)
            } catch (throwable: Throwable) {
                draftState.value = Result.Failure(BeaconDetailsViewModel.ImageUploadException(throwable.message, throwable))
                // Returning here stops the Success below from overwriting the image failure.
                return
            } finally {
                // The local image file is removed once the upload has been attempted
                imagePath?.let {
                    File(it).delete()
                }
            }
        }
        draftState.value = Result.Success(beacon)
    } catch (throwable: Throwable) {
        draftState.value = Result


            .Failure(throwable)
    }
}
