package app.map.cluster;

import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;

import app.beacon3.Field;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

/**
 * Represents an item in a cluster, holding a position, the field it belongs to
 * and the map objects drawn for it.
 */
public final class PolygonClusterItem implements com.google.maps.android.clustering.ClusterItem {

    /**
     * Holds no members; Companion is the single shared instance.
     */
    public static final Companion Companion = new Companion();
    public final LatLng position;
    public final PolygonOptions markerOptions;
    /**
     * marker, clusterMarker and clusterMarkerOptions stay null until the renderer first draws the
     * item; after that the renderer reuses them instead of adding new map objects.
     */
    public Polygon marker;
    public Marker clusterMarker;
    public MarkerOptions clusterMarkerOptions;
    public final Field beacon;
    /**
     * Null until first rendered. The renderer sets it FALSE when the item is drawn on its own and
     * TRUE when it lies in a cluster that p(cluster) accepts.
     */
    public Boolean visibleOnMap;
    public final boolean selected;
    public final Integer fillColor;
    public final Integer strokeColor;

    /**
     * Constructor for creating a new PolygonClusterItem instance.
     *
     * @param position The position (LatLng) of the cluster item.
     * @param markerOptions The options for the item's polygon.
     * @param beacon The field associated with the cluster item.
     * @param selected Indicates if the cluster item is selected.
     */
    public PolygonClusterItem(LatLng position, PolygonOptions markerOptions, Field beacon, boolean selected) {
        this.position = position;
        this.markerOptions = markerOptions;
        this.marker = null;
        this.clusterMarker = null;
        this.clusterMarkerOptions = null;
        this.beacon = beacon;
        this.visibleOnMap = null;
        this.selected = selected;
        // With no crop color, both colors stay null and the renderer falls back to its default
        // colors. A string Color.parseColor cannot parse throws IllegalArgumentException here.
        String str = beacon.cropHexColor;
        // The fill is the field's color at alpha 102, the stroke the opaque color.
        this.fillColor = str != null ? Integer.valueOf(androidx.core.graphics.ColorUtils.setAlphaComponent(Color.parseColor(str), 102)) : null;
        this.strokeColor = str != null ? Integer.valueOf(Color.parseColor(str)) : null;
    }

    /**
     * Gets the position (LatLng) of this cluster item.
     * @return The position as LatLng.
     */
    @Override
    public final LatLng getPosition() {
        return this.position;
    }

    /**
     * The field this item stands for, under the name the map controller reads it.
     * @return The field.
     */
    public final Field getField() {
        return this.beacon;
    }

    /**
     * Gets the title of this cluster item.
     * @return The name of the field.
     */
    @Override
    public final String getTitle() {
        return this.beacon.fieldName;
    }

    @Override
    public final Float getZIndex() {
        return null;
    }

    @Override
    public final String getSnippet() {
        return null;
    }

    public static final class Companion {
    }
}
