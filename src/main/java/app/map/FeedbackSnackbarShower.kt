/*
 * Waits 400 ms, then attaches the optional callback to the fragment's feedback snackbar and shows
 * it.
 */
package app.map

import kotlinx.coroutines.delay

class FeedbackSnackbarShower(
  private val fragment: BeaconMapFragment,
  private val feedbackCallback: TrackingSnackbarCallback?,
) {
  suspend fun invoke() {
    delay(400)
    fragment.feedBackSnackbar.apply {
      feedbackCallback?.let {
        addCallback(it)
      }
      show()
    }
  }
}
