package app.map;

import app.map.cluster.PolygonClusterItem;
import app.map.cluster.PolygonClusterRenderer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Applies follow mode to the renderer. Following uses a tight cluster radius and visible markers;
 * otherwise the radius is wide and markers are hidden.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "de.agrilog.mobile.gui.main.map.MapViewHolder$handleSubscriptions$1$3", f = "MapViewHolder.kt", l = {}, m = "invokeSuspend")
public final class FollowModeCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean follow;
    public final FieldMapController holder;

    public FollowModeCollector(FieldMapController fieldMapController, kotlin.coroutines.Continuation<? super FollowModeCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.holder = fieldMapController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        boolean follow = this.follow;
        PolygonClusterRenderer polygonClusterRenderer = this.holder.featureManager;
        if (polygonClusterRenderer != null) {
            // Radius is 5 while following and 50 otherwise.
            polygonClusterRenderer.clusterRadius = follow ? 5 : 50;
            polygonClusterRenderer.markersVisible = follow;
            // pendingUpdate is false only before the first emission. From the second emission on,
            // every change forces a re-cluster so the new radius shows without the user moving the
            // camera.
            if (polygonClusterRenderer.pendingUpdate) {
                // Zoom in by one step, re-cluster, then zoom back out
                com.google.android.gms.maps.GoogleMap map = polygonClusterRenderer.map;
                LatLng latLng = map.getCameraPosition().target;
                float zoom = map.getCameraPosition().zoom;
                // Both moves reset tilt and bearing to 0.
                map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(
                        new CameraPosition(latLng, zoom + 1.0f, 0.0f, 0.0f)));
                polygonClusterRenderer.clusterManager.cluster();
                LatLng latLng2 = map.getCameraPosition().target;
                // The camera is read again here, so the net zoom is unchanged (e.g. 12 → 13 → 12)
                // only if the first move has already taken effect.
                map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng2, map.getCameraPosition().zoom - 1.0f, 0.0f, 0.0f)));
            }
            polygonClusterRenderer.pendingUpdate = true;
            ArrayList arrayList = new ArrayList();
            for (Object value : (Iterable) polygonClusterRenderer.itemsById.values()) {
                PolygonClusterItem polygonClusterItem = (PolygonClusterItem) value;
                PolygonClusterItem selectedItem = polygonClusterRenderer.selectedItem;
                // Skips items without a cluster marker and the selected item. With no selection,
                // the item's fieldId is compared against null.
                boolean unselectedWithMarker = (polygonClusterItem.clusterMarker == null
                        || kotlin.jvm.internal.Intrinsics.areEqual(
                        polygonClusterItem.beacon.fieldId,
                        selectedItem != null ? selectedItem.beacon.fieldId : null)) ? false : true;
                if (unselectedWithMarker) {
                    arrayList.add(value);
                }
            }
            Iterator<PolygonClusterItem> itemIterator = arrayList.iterator();
            while (itemIterator.hasNext()) {
                PolygonClusterItem polygonClusterItem = itemIterator.next();
                com.google.android.gms.maps.model.Marker clusterMarker = polygonClusterItem.clusterMarker;
                if (clusterMarker != null) {
                    // The flag is true only while following and when visibleOnMap is exactly
                    // FALSE. A null visibleOnMap counts as not false.
                    clusterMarker.setVisible(follow && kotlin.jvm.internal.Intrinsics.areEqual(polygonClusterItem.visibleOnMap, Boolean.FALSE));
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        FollowModeCollector followModeCollector = new FollowModeCollector(this.holder, (kotlin.coroutines.Continuation) continuation);
        followModeCollector.follow = ((Boolean) value).booleanValue();
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) followModeCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((FollowModeCollector) (Object) create(((Boolean) value).booleanValue(), (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
