/*
 * Moves the pinned highlight on the cluster renderer to the item whose fieldId matches the emitted
 * Field. The previously pinned item's marker gets its getFillColor and getStrokeColor values back.
 * The new item's marker gets highlightedIconColor and secondaryColor, and pinnedItem then points
 * at the new item, or is null if no item matches. The color passed through a() is skipped whenever
 * le.i_2.a returns true for that marker and the selected item's marker.
 */
package app.map;

import android.os.RemoteException;

import app.map.cluster.PolygonClusterItem;
import app.map.cluster.PolygonClusterRenderer;
import app.beacon3.Field;
import com.google.android.gms.internal.firebase_auth_api.s0_2;

@de.e_2(c = "de.agrilog.mobile.gui.main.map.MapViewHolder$handleSubscriptions$1$6", f = "MapViewHolder.kt", l = {}, m = "invokeSuspend")
public final class SelectionCollector extends de.h_2 implements ke.p_2 {
    // The emitted value from e, read in o as a Field that may be null.
    public Object location;
    public final FieldMapController holder;

    public SelectionCollector(FieldMapController fieldMapController, be.d_2<? super SelectionCollector> continuation) {
        super(2, (be.d_2) continuation);
        this.holder = fieldMapController;
    }

    @Override
    public final Object o(Object result) {
        x2.c_2.U(result);
        Field field = (Field) this.location;
        PolygonClusterRenderer polygonClusterRenderer = this.holder.featureManager;
        if (polygonClusterRenderer != null) {
            // A null field or null fieldId falls back to the empty string as the lookup key. With
            // no item stored under that key, polygonClusterItem is null and the pin is cleared at
            // the end.
            String fieldId = "";
            if (field == null || (fieldId = field.fieldId) == null) {
                fieldId = "";
            }
            // Restore the colors of the previously pinned item
            if (!le.i_2.a(polygonClusterRenderer.pinnedItem != null ? polygonClusterRenderer.pinnedItem.marker : null,
                    polygonClusterRenderer.selectedItem != null ? polygonClusterRenderer.selectedItem.marker : null)) {
                // Nothing is restored here when nothing was pinned.
                z2.i_2 pinnedMarker = polygonClusterRenderer.pinnedItem != null ? polygonClusterRenderer.pinnedItem.marker : null;
                if (pinnedMarker != null) {
                    pinnedMarker.a(polygonClusterRenderer.getFillColor(polygonClusterRenderer.pinnedItem));
                }
            }
            // The getStrokeColor value is reapplied whenever a pinned marker exists, with no check
            // against the selected item.
            z2.i_2 previousMarker = polygonClusterRenderer.pinnedItem != null ? polygonClusterRenderer.pinnedItem.marker : null;
            if (previousMarker != null) {
                int strokeColor = polygonClusterRenderer.getStrokeColor(polygonClusterRenderer.pinnedItem);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    previousMarker.a.F(strokeColor);
                } catch (RemoteException e) {
                    throw new s0_2(e);
                }
            }
            // Highlight the newly chosen item
            PolygonClusterItem polygonClusterItem = (PolygonClusterItem) polygonClusterRenderer.itemsById.get(fieldId);
            // This mirrors the restore step: highlightedIconColor is applied only when le.i_2.a
            // returns false for the new and selected markers. secondaryColor below is always
            // applied to a present marker.
            if (!le.i_2.a(
                    (polygonClusterItem != null ? polygonClusterItem.marker : null),
                    polygonClusterRenderer.selectedItem != null ? polygonClusterRenderer.selectedItem.marker : null)) {
                z2.i_2 highlightedMarker = polygonClusterItem != null ? polygonClusterItem.marker : null;
                if (highlightedMarker != null) {
                    highlightedMarker.a(polygonClusterRenderer.highlightedIconColor);
                }
            }
            z2.i_2 newMarker = polygonClusterItem != null ? polygonClusterItem.marker : null;
            if (newMarker != null) {
                int secondaryColor = polygonClusterRenderer.secondaryColor;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    newMarker.a.F(secondaryColor);
                } catch (RemoteException e) {
                    throw new s0_2(e);
                }
            }
            // pinnedItem is updated last so that the next emission restores this item. Because
            // restoring runs before highlighting, re-emitting the already pinned field resets its
            // colors and then highlights it again, so it ends highlighted.
            polygonClusterRenderer.pinnedItem = polygonClusterItem;
        }
        return xd.o_2.a;
    }

    @Override
    public final be.d_2<xd.o_2> e(Object value, be.d_2<?> continuation) {
        // Each emission gets its own instance that shares holder and stores the value in location.
        SelectionCollector selectionCollector = new SelectionCollector(this.holder, (be.d_2) continuation);
        selectionCollector.location = value;
        return (be.d_2<xd.o_2>) (be.d_2) selectionCollector;
    }

    @Override
    public final Object z(Object value, Object continuation) {
        return ((SelectionCollector) e((Field) value, (be.d_2) continuation)).o(xd.o_2.a);
    }
}
