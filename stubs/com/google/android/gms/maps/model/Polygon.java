// Stand-in for play-services-maps' Polygon: no Play services here, so a polygon is the state the map would draw, kept in memory.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A polygon on a map, built from its options; removing it takes it off the map's list. */
public final class Polygon {
    private final Collection<Polygon> onMap;
    private final List<LatLng> points;
    private int fillColor;
    private float strokeWidth;
    private List<PatternItem> strokePattern;
    private boolean visible;

    /** A polygon with the options' points, fill, stroke and visibility, listed in onMap. */
    public Polygon(PolygonOptions options, Collection<Polygon> onMap) {
        this.onMap = onMap;
        points = new ArrayList<>(options.getPoints());
        fillColor = options.getFillColor();
        strokeWidth = options.getStrokeWidth();
        strokePattern = options.getStrokePattern();
        visible = options.isVisible();
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
    }

    public List<PatternItem> getStrokePattern() {
        return strokePattern;
    }

    public void setStrokePattern(List<PatternItem> pattern) {
        strokePattern = pattern;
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
