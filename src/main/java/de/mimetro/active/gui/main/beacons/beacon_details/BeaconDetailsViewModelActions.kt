// BeaconDetailsViewModel's members under the names BeaconDetailsFragment reads, and its save action.
package de.mimetro.active.gui.main.beacons.beacon_details

import androidx.lifecycle.viewModelScope
import app.ui.callbacks.BeaconDetailsViewModel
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
 * Saves the beacon in the view model's scope. isSaving is true while persistBeacon runs; it logs
 * its own failures and returns, so the save is then reported as a success.
 */
fun BeaconDetailsViewModel.launchSave() {
    viewModelScope.launch {
        isSaving.value = true
        persistBeacon()
        isSaving.value = false
        saveResult.value = Result.Success(Unit)
    }
}

/**
 * The results live in nullable LiveData; a result not set yet counts as handled, so the observers
 * act only on a delivered result whose done flag is still false.
 */
val Result<*>?.done: Boolean
    get() = this == null || this.done
