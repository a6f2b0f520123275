/*
 * Restyles the main floating button for the current device profile type. Each of the four types
 * picks its own icon, and every icon is tinted light grey. The person type gets an orange
 * background and all other types get blue. The button is then wired to the fragment's click
 * handler, made visible, and the map padding is updated to leave room for it.
 */
package app.map

import de.mimetro.active.R
import android.view.View
import androidx.core.content.ContextCompat
import app.beacon3.DeviceKind

class FabStyleUpdater(
  private val fragment: BeaconMapFragment,
) {
  suspend fun invoke(profileType: DeviceKind.ProfileType) {
    val fab = fragment.binding.fab
    val fabIconRes: Int
    when (profileType) {
      DeviceKind.ProfileType.PERSON -> {
        fabIconRes = R.drawable.ic_disc_full_24px
      }
      DeviceKind.ProfileType.MACHINE -> {
        fabIconRes = R.drawable.ic_control_point_duplicate_24px_grey
      }
      DeviceKind.ProfileType.SCALE -> {
        fabIconRes = R.drawable.ic_search_24px_grey
      }
      DeviceKind.ProfileType.HARVESTER -> {
        fabIconRes = R.drawable.baseline_route_24
      }
    }

    fab.apply {
      setImageResource(
        fabIconRes,
      )
      imageTintList = ContextCompat.getColorStateList(context, R.color.lightGrey)
    }
    fab.context.apply {
      val backgroundColorRes = if (profileType == DeviceKind.ProfileType.PERSON) {
        R.color.orange
      } else {
        R.color.blue
      }
      fab.backgroundTintList = ContextCompat.getColorStateList(this, backgroundColorRes)
    }
    fab.setOnClickListener {
      fragment.onFabStyleClick(fab)
    }
    fab.visibility = View.VISIBLE
    // The padding is 48 plus the button's measured height; before the button's first layout that
    // height is 0, giving 48.
    fragment.updateMapPadding(height = 48 + fragment.binding.fab.height)
  }
}
