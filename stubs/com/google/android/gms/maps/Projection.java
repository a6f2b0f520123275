// Stand-in for play-services-maps' Projection: no Play services here, so the visible region is worked out from the camera and the map's size (Web Mercator, 256 px tiles).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/** The part of the world a map of the given size shows around its camera; bearing and tilt are ignored. */
public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public VisibleRegion getVisibleRegion() {
        double world = worldSize(camera.zoom);
        double x = x(camera.target.longitude) * world;
        double y = y(camera.target.latitude) * world;
        LatLng southWest = new LatLng(latitude((y + height / 2.0) / world), longitude((x - width / 2.0) / world));
        LatLng northEast = new LatLng(latitude((y - height / 2.0) / world), longitude((x + width / 2.0) / world));
        LatLng southEast = new LatLng(southWest.latitude, northEast.longitude);
        LatLng northWest = new LatLng(northEast.latitude, southWest.longitude);
        return new VisibleRegion(southWest, southEast, northWest, northEast, new LatLngBounds(southWest, northEast));
    }

    /** The world's width in pixels at the zoom level. */
    static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    /** A longitude as a share of the world's width, 0 at 180° west. */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** A latitude as a share of the world's height, 0 at the top. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
