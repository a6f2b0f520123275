/*
 * Refreshes the repository once and shows a long snackbar on failure: a network message for
 * unknown-host errors and a generic one for anything else.
 */
package app.map

import de.mimetro.active.R
import com.google.android.material.snackbar.Snackbar
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

class RefreshErrorSnackbar(
  private val fragment: BeaconMapFragment,
) {
  suspend fun invoke() {
    try {
      fragment.viewModel.repository.refresh(false)
    } catch (e: Throwable) {
      // Cancellation is rethrown so that a cancelled scope is not reported as an error.
      if (e is CancellationException) throw e
      val resId: Int
      if (e is UnknownHostException) {
        resId = R.string.error_network
      } else {
        resId = R.string.error
      }
      Snackbar.make(fragment.binding.root, resId, Snackbar.LENGTH_LONG).show()
    }
  }
}
