// Stand-in for play-services-maps' CameraUpdateFactory: no Play services here, so the moves are worked out in memory (Web Mercator, zoom 2 to 21).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** The camera moves the app makes. */
public final class CameraUpdateFactory {
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((current, width, height) -> position);
    }

    /** Centres on the position, keeping zoom, tilt and bearing. */
    public static CameraUpdate newLatLng(LatLng position) {
        return new CameraUpdate((current, width, height) ->
                new CameraPosition(position, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng position, float zoom) {
        return new CameraUpdate((current, width, height) ->
                new CameraPosition(position, clamp(zoom), current.tilt, current.bearing));
    }

    /**
     * Centres on the bounds at the largest zoom that shows them whole on the map less padding on
     * each side; tilt and bearing go to 0.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, width, height) -> {
            double share = bounds.northeast.longitude - bounds.southwest.longitude;
            double across = (share < 0 ? share + 360 : share) / 360;
            double down = Projection.y(bounds.southwest.latitude) - Projection.y(bounds.northeast.latitude);
            double zoomAcross = Math.log((width - 2.0 * padding) / 256 / Math.max(across, 1e-9)) / Math.log(2);
            double zoomDown = Math.log((height - 2.0 * padding) / 256 / Math.max(down, 1e-9)) / Math.log(2);
            double zoom = Math.min(zoomAcross, zoomDown);
            return new CameraPosition(bounds.getCenter(), clamp(Double.isNaN(zoom) ? MIN_ZOOM : (float) zoom), 0f, 0f);
        });
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
