// What a picked map position does on the map screen: shows or hides the tracking details.
package app.map

import android.view.View
import com.google.android.gms.maps.model.LatLng

/**
 * The position listener the map screen gives its MapController. The position itself is not used:
 * each pick flips the tracking details between shown and hidden.
 */
class MapControllerListener(
    private val fragment: BeaconMapFragment,
) : (LatLng) -> Unit {
    override fun invoke(position: LatLng) {
        val isVisible = fragment.binding.trackingDetailsContainer.visibility == View.VISIBLE
        fragment.updateTrackingLayout(!isVisible)
    }
}
