// BeaconDetailsViewModel's members under the names BeaconDetailsFragment reads, and its save action.
package de.mimetro.active.gui.main.beacons.beacon_details

import androidx.lifecycle.viewModelScope
import app.ui.callbacks.BeaconDetailsViewModel
import app.ui.callbacks.SaveJob
import app.usecase.TrackingGateway
import app.viewmodel2.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The analytics gateway the view model was built with. */
val BeaconDetailsViewModel.analytics: TrackingGateway
    get() = analyticsUseCase

/**
 * Whether the check dialog is up: the fragment shows the dialog on true, and the dialog's dismiss
 * listener sets the view model's loadingState back to false.
 */
val BeaconDetailsViewModel.showCheckDialog: MutableStateFlow<Boolean>
    get() = loadingState

/**
 * Saves the page's changes in the view model's scope through SaveJob: the new name and the picked
 * photo go to the server, then the beacons are reloaded; the outcome lands in saveResult. With no
 * change pending nothing is sent.
 */
fun BeaconDetailsViewModel.launchSave() {
    viewModelScope.launch {
        with(SaveJob(this@launchSave)) { execute() }
    }
}

/**
 * The results live in nullable LiveData; a result not set yet counts as handled, so the observers
 * act only on a delivered result whose done flag is still false.
 */
val Result<*>?.done: Boolean
    get() = this == null || this.done
