package app.map

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Forwards the shown and dismissed events to the fragment, whatever the dismiss event code.
 */
class TrackingSnackbarCallback(
  private val fragment: BeaconMapFragment,
) : BaseTransientBottomBar.BaseCallback<Snackbar>() {
  override fun onShown(transientBottomBar: Snackbar) {
    fragment.onFeedbackShown()
  }

  override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
    fragment.onFeedbackDismissed()
  }
}
