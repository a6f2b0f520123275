package app.map.cluster;

import android.content.Context;
import android.os.RemoteException;
import android.widget.TextView;

import app.beacon3.Field;
import app.map.MapViewModel;

import c3.r_2;

import com.google.android.gms.internal.firebase_auth_api.s0_2;

import j7.c_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import n4.u0_2;

import z2.d_2;
import z2.f_2;
import z2.g_2;
import z2.i_2;
import z2.j_2;

/**
 * Cluster renderer that draws a polygon and a labelled marker for each field.
 */
public final class PolygonClusterRenderer extends l7.b_2 {
    public final x2.a_2 map;
    public final c_2<PolygonClusterItem> clusterManager;
    public final MapViewModel viewModel;
    /**
     * Keyed by fieldId, so a later item with the same fieldId replaces the earlier one. Insertion
     * order decides which match findItemByMarker returns first.
     */
    public final LinkedHashMap itemsById;
    /**
     * Only read in clearSelection, where the pinned polygon gets highlightedIconColor instead of
     * its fill.
     */
    public PolygonClusterItem pinnedItem;
    public PolygonClusterItem selectedItem;
    public boolean markersVisible;
    public boolean pendingUpdate;
    public final q7.b_2 iconGenerator;
    public final int defaultFillColor;
    public final int defaultStrokeColor;
    public final int highlightedIconColor;
    public final int secondaryColor;
    public final int selectedStrokeColor;
    public final int selectedFillColor;

    /**
     * Constructor for PolygonClusterRenderer.
     */
    public PolygonClusterRenderer(Context context, x2.a_2 map, c_2<PolygonClusterItem> clusterManager, MapViewModel mapViewModel) {
        super(context, map, clusterManager);
        this.map = map;
        this.clusterManager = clusterManager;
        this.viewModel = mapViewModel;
        this.itemsById = new LinkedHashMap();
        this.markersVisible = true;
        // A single generator builds the label icon for every item.
        q7.b_2 iconGenerator = new q7.b_2(context);
        TextView textView = iconGenerator.c;
        if (textView != null) {
            textView.setTextAppearance(context, 2131952357);
        }
        iconGenerator.d.setPadding(1, 1, 1, 1);
        this.iconGenerator = iconGenerator;
        this.defaultFillColor = x.a_2.d_2.a(context, 2131099794);
        this.defaultStrokeColor = x.a_2.d_2.a(context, 2131099791);
        this.highlightedIconColor = x.a_2.d_2.a(context, 2131099793);
        this.secondaryColor = x.a_2.d_2.a(context, 2131099792);
        this.selectedStrokeColor = x.a_2.d_2.a(context, 2131099720);
        // The selected fill is the selected stroke color at alpha 102, the same pairing items use
        // for their own colors.
        this.selectedFillColor = z.a_2.b(x.a_2.d_2.a(context, 2131099720), 102);
    }

    /**
     * Called before the cluster item is rendered.
     * @param clusterItem The polygon cluster item.
     * @param markerOptions The marker options.
     */
    @Override
    public final void l(j7.b_2 clusterItem, g_2 markerOptions) {
        // Both the polygon and the label marker are added once and then only shown again, so
        // re-rendering never duplicates map objects.
        PolygonClusterItem item = (PolygonClusterItem) clusterItem;
        super.l(item, markerOptions);
        item.visibleOnMap = Boolean.FALSE;
        i_2 polygon = item.marker;
        if (polygon == null) {
            j_2 polygonOptions = item.markerOptions;
            polygonOptions.B = true;
            // Colors are fixed when the polygon is added. Later highlight changes go through
            // selectItem and clearSelection.
            polygonOptions.x = getFillColor(item);
            polygonOptions.w = getStrokeColor(item);
            i_2 added;
            try {
                added = new i_2(this.map.a.D0(polygonOptions));
            } catch (RemoteException e) {
                // Map RemoteExceptions are rethrown unchecked, so a failing map call aborts this
                // render pass.
                throw new s0_2(e);
            }
            item.marker = added;
        } else {
            try {
                polygon.a.setVisible(true);
            } catch (RemoteException e) {
                throw new s0_2(e);
            }
        }
        if (item.clusterMarker == null) {
            String str = item.beacon.fieldName;
            markerOptions.w = r_2.w(this.iconGenerator.a(str));
            // A new label follows markersVisible. An existing label is updated through g on the
            // next line instead.
            markerOptions.A = this.markersVisible;
            markerOptions.L(item.position);
            f_2 marker = this.clusterManager.u.b(markerOptions);
            // The options are kept so m can change them on later cluster passes.
            item.clusterMarkerOptions = markerOptions;
            item.clusterMarker = marker;
        } else {
            item.clusterMarker.g(this.markersVisible);
        }
        // Registered so findItemByMarker can map a clicked label back to its item.
        this.itemsById.put(item.beacon.fieldId, item);
    }

    /**
     * Called before the cluster icon is rendered.
     * @param cluster The cluster.
     * @param markerOptions The marker options.
     */
    @Override
    public final void m(j7.a_2 cluster, g_2 markerOptions) {
        markerOptions.w = k(cluster);
        Collection collection = cluster.a();
        // The same per-item updates run in o. Only this version also updates the stored marker
        // options.
        for (PolygonClusterItem item : (Collection<PolygonClusterItem>) collection) {
            if (p(cluster)) {
                item.visibleOnMap = Boolean.TRUE;
                if (item.marker != null) {
                    i_2 polygon = item.marker;
                    // Polygons are only shown when zoomed in beyond level 10.
                    boolean zoomedIn = this.map.b().u > 10.0f;
                    try {
                        polygon.a.setVisible(zoomedIn);
                    } catch (RemoteException e) {
                        throw new s0_2(e);
                    }
                }
                if (item.clusterMarker != null) {
                    f_2 marker = item.clusterMarker;
                    PolygonClusterItem selected = this.selectedItem;
                    // Inside a cluster, only the label of the currently selected item is shown.
                    // Items are matched by fieldId.
                    marker.g(Objects.equals(item.beacon.fieldId, selected != null ? selected.beacon.fieldId : null));
                }
                if (item.clusterMarkerOptions != null) {
                    g_2 options = item.clusterMarkerOptions;
                    String str = item.beacon.fieldId;
                    PolygonClusterItem selected = this.selectedItem;
                    options.A = Objects.equals(str, selected != null ? selected.beacon.fieldId : null);
                }
                // Both the options and the marker are moved back to the item's own position.
                if (item.clusterMarkerOptions != null) {
                    item.clusterMarkerOptions.L(item.position);
                }
                if (item.clusterMarker != null) {
                    item.clusterMarker.e(item.position);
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
    public final void n(j7.b_2 clusterItem, f_2 marker) {
        PolygonClusterItem item = (PolygonClusterItem) clusterItem;
        // The selection is reapplied here so the highlight is restored on the item's newly drawn
        // marker.
        item.visibleOnMap = Boolean.FALSE;
        marker.c();
        // The view model value may be null. Objects.equals then only matches an item whose fieldId
        // is also null.
        Field selectedField = (Field) this.viewModel.selectedField.d();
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
    public final void o(j7.a_2 cluster, f_2 marker) {
        marker.d(k(cluster));
        Collection collection = cluster.a();
        for (PolygonClusterItem item : (Collection<PolygonClusterItem>) collection) {
            if (p(cluster)) {
                item.visibleOnMap = Boolean.TRUE;
                if (item.marker != null) {
                    i_2 polygon = item.marker;
                    boolean zoomedIn = this.map.b().u > 10.0f;
                    try {
                        polygon.a.setVisible(zoomedIn);
                    } catch (RemoteException e) {
                        throw new s0_2(e);
                    }
                }
                if (item.clusterMarker != null) {
                    f_2 itemMarker = item.clusterMarker;
                    String str = item.beacon.fieldId;
                    PolygonClusterItem selected = this.selectedItem;
                    itemMarker.g(Objects.equals(str, selected != null ? selected.beacon.fieldId : null));
                }
                if (item.clusterMarker != null) {
                    item.clusterMarker.e(item.position);
                }
            }
        }
    }

    /**
     * Order of rules: a selected item always gets selectedFillColor, an unselected item uses its
     * own color, and everything else (including null) uses the default. item.selected is the
     * constructor flag, not the current selection.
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
     * Linear scan over all items. Returns null when no item's label marker equals the given one.
     */
    public final PolygonClusterItem findItemByMarker(f_2 marker) {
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
     * Follows the same rules as getFillColor, using the stroke colors.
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
        // Cleared first so only one item is ever highlighted. clearSelection still reads the
        // previous selectedItem.
        clearSelection();
        Field field = item.beacon;
        this.viewModel.selectField(field);
        i_2 polygon = item.marker;
        if (polygon != null) {
            u2.l delegate = polygon.a;
            try {
                // clearSelection sets this back to 10.
                delegate.Q1(15.0f);
            } catch (RemoteException e) {
                throw new s0_2(e);
            }
            List pattern = u0_2.T(new d_2());
            try {
                delegate.c1(pattern);
            } catch (RemoteException e) {
                throw new s0_2(e);
            }
            // The fill goes through getFillColor, so it follows the constructor flag, then takes
            // alpha 230.
            polygon.a(z.a_2.b(getFillColor(item), 230));
        }
        // Assigned last because clearSelection above must see the old selection.
        this.selectedItem = item;
    }

    /**
     * Restores the selected item's default look and clears the selection.
     */
    public final void clearSelection() {
        PolygonClusterItem item = this.selectedItem;
        if (item != null) {
            f_2 marker = item.clusterMarker;
            if (marker != null) {
                try {
                    marker.a.x0();
                } catch (RemoteException e) {
                    throw new s0_2(e);
                }
            }
            int fillColor = getFillColor(item);
            i_2 polygon = item.marker;
            if (polygon != null) {
                u2.l delegate = polygon.a;
                try {
                    delegate.Q1(10.0f);
                } catch (RemoteException e) {
                    throw new s0_2(e);
                }
                try {
                    delegate.c1(null);
                } catch (RemoteException e) {
                    throw new s0_2(e);
                }
                PolygonClusterItem pinned = this.pinnedItem;
                // A pinned polygon keeps highlightedIconColor instead of returning to its fill
                // color.
                polygon.a(Objects.equals(polygon, pinned != null ? pinned.marker : null) ? this.highlightedIconColor : fillColor);
            }
            // With markers hidden, the label was only visible because the item was selected, so it
            // is hidden again. selectedItem is still the same item at this point.
            if (!this.markersVisible) {
                PolygonClusterItem selected = this.selectedItem;
                f_2 selectedMarker = selected != null ? selected.clusterMarker : null;
                if (selectedMarker != null) {
                    selectedMarker.g(false);
                }
            }
        }
        // Calling this with nothing selected only leaves the field null.
        this.selectedItem = null;
    }
}
