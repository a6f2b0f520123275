package app.map;

import android.os.RemoteException;

import app.map.cluster.PolygonClusterItem;
import app.map.cluster.PolygonClusterRenderer;
import app.beacon3.Field;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Moves the pinned highlight from the previously pinned item to the field just emitted.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.agrilog.mobile.gui.main.map.MapViewHolder$handleSubscriptions$1$6", f = "MapViewHolder.kt", l = {}, m = "invokeSuspend")
public final class SelectionCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object location;
    public final FieldMapController holder;

    public SelectionCollector(FieldMapController fieldMapController, kotlin.coroutines.Continuation<? super SelectionCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.holder = fieldMapController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Field field = (Field) this.location;
        PolygonClusterRenderer polygonClusterRenderer = this.holder.featureManager;
        if (polygonClusterRenderer != null) {
            // A null field or null fieldId is looked up as an empty key. If no item matches, the
            // pin is cleared to null below.
            String fieldId = "";
            if (field == null || (fieldId = field.fieldId) == null) {
                fieldId = "";
            }
            // Restore the colors of the previously pinned item
            if (!kotlin.jvm.internal.Intrinsics.areEqual(polygonClusterRenderer.pinnedItem != null ? polygonClusterRenderer.pinnedItem.marker : null,
                    polygonClusterRenderer.selectedItem != null ? polygonClusterRenderer.selectedItem.marker : null)) {
                // The fill is left alone when the pinned item is also the selected item, so the
                // selected item's colours are not overwritten. The stroke below is restored in
                // either case.
                com.google.android.gms.maps.model.Polygon pinnedMarker = polygonClusterRenderer.pinnedItem != null ? polygonClusterRenderer.pinnedItem.marker : null;
                if (pinnedMarker != null) {
                    pinnedMarker.setFillColor(polygonClusterRenderer.getFillColor(polygonClusterRenderer.pinnedItem));
                }
            }
            com.google.android.gms.maps.model.Polygon previousMarker = polygonClusterRenderer.pinnedItem != null ? polygonClusterRenderer.pinnedItem.marker : null;
            if (previousMarker != null) {
                int strokeColor = polygonClusterRenderer.getStrokeColor(polygonClusterRenderer.pinnedItem);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    previousMarker.setStrokeColor(strokeColor);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
            // Highlight the newly chosen item
            PolygonClusterItem polygonClusterItem = (PolygonClusterItem) polygonClusterRenderer.itemsById.get(fieldId);
            // Same rule as above: the highlight fill is skipped if the new item's marker belongs
            // to the selected item.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(
                    (polygonClusterItem != null ? polygonClusterItem.marker : null),
                    polygonClusterRenderer.selectedItem != null ? polygonClusterRenderer.selectedItem.marker : null)) {
                com.google.android.gms.maps.model.Polygon highlightedMarker = polygonClusterItem != null ? polygonClusterItem.marker : null;
                if (highlightedMarker != null) {
                    highlightedMarker.setFillColor(polygonClusterRenderer.highlightedIconColor);
                }
            }
            com.google.android.gms.maps.model.Polygon newMarker = polygonClusterItem != null ? polygonClusterItem.marker : null;
            if (newMarker != null) {
                int secondaryColor = polygonClusterRenderer.secondaryColor;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    newMarker.setStrokeColor(secondaryColor);
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
            }
            // Set even when null, so a missing item unpins everything and the next emission has
            // nothing to restore.
            polygonClusterRenderer.pinnedItem = polygonClusterItem;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        SelectionCollector selectionCollector = new SelectionCollector(this.holder, (kotlin.coroutines.Continuation) continuation);
        selectionCollector.location = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) selectionCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SelectionCollector) (Object) create((Field) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
