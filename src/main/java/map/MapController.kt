// The beacon map's controller as click handlers outside the map screen hold it.
package map

import com.google.android.gms.maps.GoogleMap

/**
 * Implemented by app.map.MapController. [e] is the action of the my-location button, for callers
 * that hold the controller rather than the map.
 */
interface MapController : GoogleMap.OnMyLocationButtonClickListener {

    /** Runs the my-location button's action; true when the click was consumed. */
    fun e(): Boolean = onMyLocationButtonClick()
}
