// The beacon map's controller as click handlers outside the map screen hold it.
package map

import com.google.android.gms.maps.GoogleMap

/**
 * Implemented by app.map.MapController. Its my-location button action is for callers that hold the
 * controller rather than the map.
 */
interface MapController : GoogleMap.OnMyLocationButtonClickListener
