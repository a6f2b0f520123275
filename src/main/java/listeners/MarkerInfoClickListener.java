// Click on a marker's info window on the map.
package listeners;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import app.map.MapMarkerController;

/**
 * Closes the clicked info window and keeps its marker as the controller's current marker.
 */
public final class MarkerInfoClickListener implements GoogleMap.OnInfoWindowClickListener {
    public final MapMarkerController controller;

    public MarkerInfoClickListener(MapMarkerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        controller.marker = marker;
        marker.hideInfoWindow();
    }
}
