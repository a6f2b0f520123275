// Stand-in for play-services-maps' Polyline: no Play services here, so a polyline is the state the map would draw, kept in memory.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A polyline on a map, built from its options; removing it takes it off the map's list. */
public final class Polyline {
    private final Collection<Polyline> onMap;
    private final List<LatLng> points = new ArrayList<>();
    private final int color;
    private boolean visible;

    /** A polyline with the options' points, colour and visibility, listed in onMap. */
    public Polyline(PolylineOptions options, Collection<Polyline> onMap) {
        this.onMap = onMap;
        points.addAll(options.getPoints());
        color = options.getColor();
        visible = options.isVisible();
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points.clear();
        this.points.addAll(points);
    }

    public int getColor() {
        return color;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        onMap.remove(this);
    }
}
