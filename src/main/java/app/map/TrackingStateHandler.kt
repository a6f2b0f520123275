/*
 * Applies a tracking on/off result to the map screen. It recolours and relabels the start/stop
 * button, rebinds its click to the new state, and updates the layout and the beacon list. It may
 * also queue the feedback snackbar. A failure result is only logged.
 */
package app.map

import de.mimetro.active.R
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.beacon3.Result
import timber.log.Timber
import app.ui3.animateBackgroundColor
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TrackingStateHandler(
  private val fragment: BeaconMapFragment,
) {
  operator fun invoke(result: Result<Boolean>) {
    if (result is Result.Success) {
      val isTracking = result.value
      if (isTracking) {
        // Starting tracking hides any feedback snackbar that is still showing.
        fragment.feedBackSnackbar.dismiss()
      }
      val context = fragment.requireContext()
      val green = ContextCompat.getColor(context, R.color.green)
      val red = ContextCompat.getColor(fragment.requireContext(), R.color.red)
      fragment.binding.startStopFab.apply {
        if (isTracking) {
          animateBackgroundColor(green, red)
          setText(fragment.getString(R.string.stop_tracking))
        } else {
          animateBackgroundColor(red, green)
          setText(fragment.getString(R.string.start_tracking))
        }
        setOnClickListener {
          // The listener captures the state it was set with, so each new result has to replace it
          // for a click to toggle correctly.
          fragment.onFabClick(isTracking)
        }
      }
      fragment.updateTrackingLayout(isTracking)
      if (isTracking) {
        // Cancelling the previous job first keeps only one collector of selected items alive. The
        // new one runs in the view lifecycle scope, so it also stops when the view is destroyed.
        fragment.selectionJob?.cancel()
        fragment.selectionJob = fragment.viewModel.selectedTrackingItems.filterNotNull().onEach {
          fragment.updateBeaconList(it)
        }.launchIn(fragment.viewLifecycleOwner.lifecycleScope)
      } else {
        // When tracking is off, the list is emptied before collection stops.
        fragment.updateBeaconList(ArrayList())
        fragment.selectionJob?.cancel()
      }
      val vm = fragment.viewModel
      if (vm.settings.isHome() && !vm.deviceInfo.isTablet()) {
        val feedbackCallback = TrackingSnackbarCallback(fragment)
        // On home settings and non-tablets, the snackbar is queued on every success result,
        // whether tracking started or stopped. It appears after the 400 ms delay.
        fragment.lifecycleScope.launch {
          FeedbackSnackbarShower(fragment, feedbackCallback).invoke()
        }
      }
    } else if (result is Result.Failure) {
      Timber.Forest.e(result.error)
    }
  }
}
