/*
 * Forwards the feedback snackbar's shown and dismissed events to the fragment, ignoring the
 * dismiss reason, so the fragment can react while the snackbar is on screen.
 */
package app.map

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import app.progress.FeedbackSnackbar

class TrackingSnackbarCallback(
  private val fragment: BeaconMapFragment,
) : BaseTransientBottomBar.BaseCallback<FeedbackSnackbar>() {
  override fun onShown(transientBottomBar: FeedbackSnackbar) {
    fragment.onFeedbackShown()
  }

  override fun onDismissed(transientBottomBar: FeedbackSnackbar, event: Int) {
    fragment.onFeedbackDismissed()
  }
}
