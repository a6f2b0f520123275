/*
 * Sets the tracking button's icon from the user's tracking mode, using one icon for each of the
 * three modes.
 */
package app.map

import de.mimetro.active.R
import app.beacon3.Result
import app.beacon3.TrackingMode

class TrackingModeIconUpdater(
  private val fragment: BeaconMapFragment,
) {
  suspend fun invoke(result: Result<TrackingMode>) {
    // A failure result is ignored here: the icon stays unchanged and nothing is logged.
    if (result is Result.Success) {
      val userTrackingMode = result.value
      val fabIcon = fragment.binding.trackingFab
      when (userTrackingMode) {
        TrackingMode.NONE -> {
          fabIcon.setImageResource(
            R.drawable.ic_my_location_24px_grey,
          )
        }

        TrackingMode.FOLLOW -> {
          fabIcon.setImageResource(
            R.drawable.ic_explore_grey_regular,
          )
        }

        TrackingMode.FOLLOW_WITH_HEADING -> {
          fabIcon.setImageResource(
            R.drawable.ic_navigation_off_grey_regular,
          )
        }
      }
    }
  }
}
