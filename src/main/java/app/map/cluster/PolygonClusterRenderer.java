/*
 * Draws each field item as a clickable polygon plus a text label marker, and switches their
 * visibility and selection styling as the base renderer groups items into clusters and splits them
 * apart. The item hooks create or re-show the polygon and label and register the item in
 * itemsById, while the cluster hooks show polygons only above zoom 10 and hide every label except
 * the selected one. selectItem and clearSelection share selectedItem and swap stroke width, stroke
 * pattern and fill. getClusterItem maps clicks on label markers back to their items through
 * itemsById.
 */
package app.map.cluster;

import android.content.Context;
import android.os.RemoteException;
import android.widget.TextView;

import app.beacon3.Field;
import app.map.MapViewModel;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import com.google.maps.android.clustering.ClusterManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

/**
 * Cluster renderer that draws a polygon and a labelled marker for each field.
 */
public final class PolygonClusterRenderer extends DefaultClusterRenderer<PolygonClusterItem> {
    public final GoogleMap map;
    public final ClusterManager<PolygonClusterItem> clusterManager;
    public final MapViewModel viewModel;
    /**
     * Items keyed by field id, filled each time an item is rendered; a later render of the same id
     * replaces the entry. Insertion order decides which item findItemByMarker checks first.
     */
    public final LinkedHashMap<String, PolygonClusterItem> itemsById;
    /**
     * Read only by clearSelection: when the deselected polygon is this item's polygon, it gets
     * highlightedIconColor instead of its normal fill.
     */
    public PolygonClusterItem pinnedItem;
    /**
     * The item styled as selected. selectItem sets it and clearSelection resets it to null; the
     * cluster hooks leave only this item's label visible.
     */
    public PolygonClusterItem selectedItem;
    /**
     * Whether label markers of unclustered items are shown; starts true. When false,
     * clearSelection also hides the label of the item it deselects.
     */
    public boolean markersVisible;
    public boolean pendingUpdate;
    public final IconGenerator iconGenerator;
    /**
     * Fill and stroke used when an item's field carries no color of its own.
     */
    public final int defaultFillColor;
    public final int defaultStrokeColor;
    public final int highlightedIconColor;
    public final int secondaryColor;
    public final int selectedStrokeColor;
    /**
     * Same color as selectedStrokeColor at alpha 102 of 255 (about 40%), the same alpha the item
     * applies to its own field color.
     */
    public final int selectedFillColor;

    /**
     * Constructor for PolygonClusterRenderer.
     */
    public PolygonClusterRenderer(Context context, GoogleMap map, ClusterManager<PolygonClusterItem> clusterManager, MapViewModel mapViewModel) {
        super(context, map, clusterManager);
        this.map = map;
        this.clusterManager = clusterManager;
        this.viewModel = mapViewModel;
        this.itemsById = new LinkedHashMap();
        this.markersVisible = true;
        // Label text style and a one-pixel content padding on each side keep the label bitmap
        // close around the field name.
        IconGenerator iconGenerator = new IconGenerator(context);
        iconGenerator.setTextAppearance(context, 2131952357);
        iconGenerator.setContentPadding(1, 1, 1, 1);
        this.iconGenerator = iconGenerator;
        this.defaultFillColor = ContextCompat.getColor(context, 2131099794);
        this.defaultStrokeColor = ContextCompat.getColor(context, 2131099791);
        this.highlightedIconColor = ContextCompat.getColor(context, 2131099793);
        this.secondaryColor = ContextCompat.getColor(context, 2131099792);
        this.selectedStrokeColor = ContextCompat.getColor(context, 2131099720);
        this.selectedFillColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(context, 2131099720), 102);
    }

    /**
     * Called before the cluster item is rendered.
     * @param clusterItem The polygon cluster item.
     * @param markerOptions The marker options.
     */
    @Override
    public final void onBeforeClusterItemRendered(PolygonClusterItem clusterItem, MarkerOptions markerOptions) {
        PolygonClusterItem item = (PolygonClusterItem) clusterItem;
        super.onBeforeClusterItemRendered(item, markerOptions);
        // FALSE marks the item as drawn on its own rather than inside a cluster; the cluster hooks
        // set it back to TRUE.
        item.visibleOnMap = Boolean.FALSE;
        Polygon polygon = item.marker;
        // The first render builds the polygon from the item's options with its computed colors and
        // stores it on the item. Later renders only make the stored polygon visible again, so an
        // item never gets a second polygon.
        if (polygon == null) {
            PolygonOptions polygonOptions = item.markerOptions;
            // Clickable so that taps on the polygon reach the map's polygon click listener.
            polygonOptions.clickable(true);
            polygonOptions.fillColor(getFillColor(item));
            polygonOptions.strokeColor(getStrokeColor(item));
            Polygon added;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                added = this.map.addPolygon(polygonOptions);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            item.marker = added;
        } else {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                polygon.setVisible(true);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        // The label is built once from the field name and added to the cluster manager's marker
        // collection. Its options are kept so the cluster hooks can change their visibility and
        // position. Later renders only apply markersVisible.
        if (item.clusterMarker == null) {
            String str = item.beacon.fieldName;
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(this.iconGenerator.makeIcon(str)));
            markerOptions.visible(this.markersVisible);
            markerOptions.position(item.position);
            Marker marker = this.clusterManager.getMarkerCollection().addMarker(markerOptions);
            item.clusterMarkerOptions = markerOptions;
            item.clusterMarker = marker;
        } else {
            item.clusterMarker.setVisible(this.markersVisible);
        }
        // Registering by field id lets findItemByMarker resolve a clicked label back to its item.
        this.itemsById.put(item.beacon.fieldId, item);
    }

    /**
     * Called before the cluster icon is rendered.
     * @param cluster The cluster.
     * @param markerOptions The marker options.
     */
    @Override
    public final void onBeforeClusterRendered(Cluster<PolygonClusterItem> cluster, MarkerOptions markerOptions) {
        // The cluster marker gets the base renderer's icon for this cluster's size.
        markerOptions.icon(getDescriptorForCluster(cluster));
        Collection collection = cluster.getItems();
        for (PolygonClusterItem item : (Collection<PolygonClusterItem>) collection) {
            // The check depends only on the cluster, not on the item; when it fails, no item in
            // the cluster is changed.
            if (shouldRenderAsCluster(cluster)) {
                item.visibleOnMap = Boolean.TRUE;
                if (item.marker != null) {
                    Polygon polygon = item.marker;
                    // Polygons are only shown when zoomed in beyond level 10.
                    boolean zoomedIn = this.map.getCameraPosition().zoom > 10.0f;
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // At zoom 10.0 the polygon hides; at 10.5 it shows.
                        polygon.setVisible(zoomedIn);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                }
                if (item.clusterMarker != null) {
                    Marker marker = item.clusterMarker;
                    PolygonClusterItem selected = this.selectedItem;
                    // Only the selected item's label stays visible inside a cluster. With nothing
                    // selected the field id is compared with null, so labels hide unless a field
                    // id is itself null.
                    marker.setVisible(Objects.equals(item.beacon.fieldId, selected != null ? selected.beacon.fieldId : null));
                }
                if (item.clusterMarkerOptions != null) {
                    MarkerOptions options = item.clusterMarkerOptions;
                    String str = item.beacon.fieldId;
                    PolygonClusterItem selected = this.selectedItem;
                    // The stored options receive the same visibility as the live marker, so the
                    // two stay in step.
                    options.visible(Objects.equals(str, selected != null ? selected.beacon.fieldId : null));
                }
                if (item.clusterMarkerOptions != null) {
                    // The options and the marker are both moved back to the item's own position.
                    item.clusterMarkerOptions.position(item.position);
                }
                if (item.clusterMarker != null) {
                    item.clusterMarker.setPosition(item.position);
                }
            }
        }
    }

    /**
     * Called after the cluster item is rendered.
     * @param clusterItem The polygon cluster item.
     * @param marker The map marker.
     */
    @Override
    public final void onClusterItemRendered(PolygonClusterItem clusterItem, Marker marker) {
        PolygonClusterItem item = (PolygonClusterItem) clusterItem;
        item.visibleOnMap = Boolean.FALSE;
        // The base renderer's marker for the item is removed as soon as it is drawn, so only the
        // label from onBeforeClusterItemRendered stays on the map for this item.
        marker.remove();
        // If the view model's selected field is this item, selection styling is applied again, so
        // a selection survives re-rendering. With no selected field, str stays null and matches
        // only an item whose field id is null.
        Field selectedField = (Field) this.viewModel.selectedField.getValue();
        String str = null;
        if (selectedField != null) {
            str = selectedField.fieldId;
        }
        if (Objects.equals(str, item.beacon.fieldId)) {
            selectItem(item);
        }
    }

    /**
     * Called after the cluster icon is rendered.
     * @param cluster The cluster.
     * @param marker The map marker.
     */
    @Override
    public final void onClusterRendered(Cluster<PolygonClusterItem> cluster, Marker marker) {
        // Unlike onBeforeClusterRendered, this updates the icon of the marker already on the map
        // and leaves clusterMarkerOptions unchanged.
        marker.setIcon(getDescriptorForCluster(cluster));
        Collection collection = cluster.getItems();
        for (PolygonClusterItem item : (Collection<PolygonClusterItem>) collection) {
            if (shouldRenderAsCluster(cluster)) {
                item.visibleOnMap = Boolean.TRUE;
                if (item.marker != null) {
                    Polygon polygon = item.marker;
                    boolean zoomedIn = this.map.getCameraPosition().zoom > 10.0f;
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        polygon.setVisible(zoomedIn);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                }
                if (item.clusterMarker != null) {
                    Marker itemMarker = item.clusterMarker;
                    String str = item.beacon.fieldId;
                    PolygonClusterItem selected = this.selectedItem;
                    itemMarker.setVisible(Objects.equals(str, selected != null ? selected.beacon.fieldId : null));
                }
                if (item.clusterMarker != null) {
                    item.clusterMarker.setPosition(item.position);
                }
            }
        }
    }

    /**
     * Selected items always get selectedFillColor. Otherwise the item's own field fill is used, or
     * defaultFillColor when the field has no color or the item is null. Here "selected" is the
     * flag fixed at construction, not selectedItem.
     */
    public final int getFillColor(PolygonClusterItem item) {
        Integer num = item != null ? item.fillColor : null;
        int color = this.selectedFillColor;
        int result;
        if (num == null) {
            if (item == null || !item.selected) {
                color = this.defaultFillColor;
            }
            result = color;
        } else {
            result = item.selected ? color : item.fillColor.intValue();
        }
        return result;
    }

    /**
     * Linear search comparing each label marker by equals; returns the first match in insertion
     * order, or null. A null marker matches the first item that has no label yet.
     */
    public final PolygonClusterItem findItemByMarker(Marker marker) {
        Iterator it = this.itemsById.values().iterator();
        PolygonClusterItem found = null;
        while (true) {
            if (it.hasNext()) {
                PolygonClusterItem item = (PolygonClusterItem) it.next();
                if (Objects.equals(item.clusterMarker, marker)) {
                    found = item;
                    break;
                }
            } else {
                break;
            }
        }
        return found;
    }

    /**
     * The item of a clicked marker. A field's label marker is added outside the base renderer's
     * marker cache, so it is looked up with findItemByMarker first.
     */
    @Override
    public PolygonClusterItem getClusterItem(Marker marker) {
        PolygonClusterItem item = findItemByMarker(marker);
        return item != null ? item : super.getClusterItem(marker);
    }

    /**
     * Same rule as getFillColor, applied to stroke colors: selected items get selectedStrokeColor,
     * the opaque form of the selected fill.
     */
    public final int getStrokeColor(PolygonClusterItem item) {
        Integer num = item != null ? item.strokeColor : null;
        int color = this.selectedStrokeColor;
        int result;
        if (num == null) {
            if (item == null || !item.selected) {
                color = this.defaultStrokeColor;
            }
            result = color;
        } else {
            result = item.selected ? color : item.strokeColor.intValue();
        }
        return result;
    }

    public final void selectItem(PolygonClusterItem item) {
        // Must run before selectedItem is overwritten, because clearSelection restores the old
        // item's look through that field; this keeps selection styling on at most one polygon.
        clearSelection();
        Field field = item.beacon;
        // Recording the field in the view model lets onClusterItemRendered select the item again
        // after a re-render.
        this.viewModel.selectField(field);
        Polygon polygon = item.marker;
        if (polygon != null) {
            Polygon delegate = polygon;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // Width 15 while selected; clearSelection restores 10.
                delegate.setStrokeWidth(15.0f);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            // A pattern holding a single Dot draws the outline as dots.
            List pattern = CollectionsKt.listOf(new Dot());
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                delegate.setStrokePattern(pattern);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
            // The fill keeps its RGB but its alpha becomes 230 (about 90%). For example, a field
            // fill at alpha 102 becomes the same color at 230.
            polygon.setFillColor(ColorUtils.setAlphaComponent(getFillColor(item), 230));
        }
        this.selectedItem = item;
    }

    /**
     * Restores the selected item's default look and clears the selection.
     */
    public final void clearSelection() {
        PolygonClusterItem item = this.selectedItem;
        if (item != null) {
            Marker marker = item.clusterMarker;
            if (marker != null) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // Any info window open on the label is closed along with the selection.
                    marker.hideInfoWindow();
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
            int fillColor = getFillColor(item);
            Polygon polygon = item.marker;
            if (polygon != null) {
                Polygon delegate = polygon;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // Back to width 10 with a solid outline, since a null pattern means solid.
                    delegate.setStrokeWidth(10.0f);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    delegate.setStrokePattern(null);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                PolygonClusterItem pinned = this.pinnedItem;
                // If the deselected polygon belongs to pinnedItem, it gets highlightedIconColor
                // instead of its normal fill.
                polygon.setFillColor(Objects.equals(polygon, pinned != null ? pinned.marker : null) ? this.highlightedIconColor : fillColor);
            }
            // selectedItem is still set at this point, so when labels are hidden globally, the
            // label of the item being deselected is hidden again.
            if (!this.markersVisible) {
                PolygonClusterItem selected = this.selectedItem;
                Marker selectedMarker = selected != null ? selected.clusterMarker : null;
                if (selectedMarker != null) {
                    selectedMarker.setVisible(false);
                }
            }
        }
        // Reset even when nothing was selected.
        this.selectedItem = null;
    }
}
