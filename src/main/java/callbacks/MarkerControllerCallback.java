// Camera-idle callback of the map's marker controller.
package callbacks;

import app.map.MapMarkerController;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * The controller passes kind 5 with itself as target. When the camera comes to rest, the info
 * window of the controller's current marker is drawn again if it is open, so its contents follow
 * the marker's title and snippet.
 */
public final class MarkerControllerCallback implements GoogleMap.OnCameraIdleListener {
    public final int kind;
    public final Object target;

    public MarkerControllerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCameraIdle() {
        MapMarkerController controller = (MapMarkerController) this.target;
        Marker marker = controller.marker;
        if (marker != null && marker.isInfoWindowShown()) {
            marker.showInfoWindow();
        }
    }
}
