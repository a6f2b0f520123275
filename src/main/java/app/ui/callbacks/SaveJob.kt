/*
 * Saves the edits held in a BeaconDetailsViewModel by starting one async child for a chosen photo
 * and one for a pending name in the caller's scope. It then waits for all children. Each child
 * catches its own error, sets the shared failed flag and posts a failure, so awaitAll still
 * returns and the success steps are skipped. Only when no child failed does it persist, clear
 * hasChanges and post success.
 */
package app.ui.callbacks

import app.ui.callbacks.BeaconDetailsViewModel.ImageUploadException
import app.ui.callbacks.BeaconDetailsViewModel.SaveException
import app.viewmodel2.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Concurrently upload beacon image and set new name.
 */
internal class SaveJob(private val viewModel: BeaconDetailsViewModel) {

    suspend fun CoroutineScope.execute() {

        // Without a loaded beacon, nothing is saved and no result is posted.
        val actual = viewModel.beacon ?: return
        val photo = viewModel.photoUri

        val jobs = mutableListOf<Deferred<Any?>>()
        var failed = false

        photo?.let {
            jobs.add(
                async() {
                    // A photo Uri without a path is passed on as an empty name.
                    val imageName = photo.path ?: ""
                    try {
                        viewModel.beaconUseCase.updateBeacon(imageName, actual)
                    } catch (e: Throwable) {
                        failed = true
                        viewModel.saveResult.postValue(
                                Result.Failure(ImageUploadException(e.message, e)))
                    }

                }
            )
        }

        viewModel.pendingName?.let { updateName ->
            jobs.add(
                async() {
                    try {
                        viewModel.beaconUseCase.saveBeacon(actual.copy(name = updateName))
                    } catch (e: Throwable) {
                        failed = true
                        viewModel.saveResult.postValue(
                                Result.Failure(SaveException(e.message, e)))
                    }
                }
            )
        }

        // With neither a photo nor a name, no result is posted and isSaving is left unchanged.
        if (jobs.isNotEmpty()) {
            viewModel.isSaving.value = true
            try {
                jobs.awaitAll()
                // Runs only after every started job has finished without failure.
                if (!failed) {
                    viewModel.persistBeacon()
                    viewModel.hasChanges.postValue(false)
                    viewModel.saveResult.postValue(Result.Success(true))
                }
            } catch (e: Throwable) {
                // Catches anything thrown while awaiting or in the success steps and wraps it in
                // SaveException.
                viewModel.saveResult.postValue(Result.Failure(SaveException(e.message, e)))
            } finally {
                viewModel.isSaving.postValue(false)
            }
        }
    }
}
