/*
 * Uncouples the beacon through deleteBeacon(userId). On success it clears hasChanges and
 * beaconData, starts persistBeacon on the IO dispatcher and posts success. Any Exception becomes
 * an UncoupleException failure.
 */
package app.ui.callbacks

import app.ui.callbacks.BeaconDetailsViewModel.UncoupleException
import app.viewmodel2.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Uncouple beacon.
 *
 * @property viewModel call back view model
 * @property userId id passed to the beacon use case for uncoupling
 */
internal class UncoupleJob(
    private val viewModel: BeaconDetailsViewModel,
    private val userId: String
) {
    suspend fun CoroutineScope.execute() {
        try {
            viewModel.beaconUseCase.deleteBeacon(userId)
            viewModel.hasChanges.value = false
            // This child is not awaited here, so the success result may be set before
            // persistBeacon runs.
            launch(Dispatchers.IO) {
                viewModel.persistBeacon()
            }
            viewModel.beaconData.value = null
            viewModel.uncoupleResult.value = Result.Success<Any>(true)
        } catch (e: Exception) {
            viewModel.uncoupleResult.value = Result.Failure<Any>(UncoupleException(e.message, e))
        } finally {
            viewModel.isSaving.value = false
        }
    }
}
