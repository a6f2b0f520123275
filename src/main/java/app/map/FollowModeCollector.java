/*
 * Applies an emitted follow flag to the field map's cluster renderer. It sets the cluster radius
 * and markersVisible, and when pendingUpdate is already set it zooms in one level and back out
 * around clusterManager.f(). It then sets pendingUpdate and updates the cluster marker of each
 * item that has one and is not the selected item. e stores the flag in a fresh instance, and z
 * runs o on it.
 */
package app.map;

import app.map.cluster.PolygonClusterItem;
import app.map.cluster.PolygonClusterRenderer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;

@de.e_2(c = "de.agrilog.mobile.gui.main.map.MapViewHolder$handleSubscriptions$1$3", f = "MapViewHolder.kt", l = {}, m = "invokeSuspend")
public final class FollowModeCollector extends de.h_2 implements ke.p_2 {
    // Unboxed by e from the emitted Boolean.
    public boolean follow;
    public final FieldMapController holder;

    public FollowModeCollector(FieldMapController fieldMapController, be.d_2<? super FollowModeCollector> continuation) {
        super(2, (be.d_2) continuation);
        this.holder = fieldMapController;
    }

    @Override
    public final Object o(Object result) {
        x2.c_2.U(result);
        boolean follow = this.follow;
        PolygonClusterRenderer polygonClusterRenderer = this.holder.featureManager;
        if (polygonClusterRenderer != null) {
            // Follow mode narrows the cluster radius from 50 to 5 and turns markersVisible on;
            // leaving follow mode reverses both.
            polygonClusterRenderer.clusterRadius = follow ? 5 : 50;
            polygonClusterRenderer.markersVisible = follow;
            // pendingUpdate is set true below on every call that has a renderer. The camera
            // sequence is therefore skipped only while it is still false; after any emission it
            // runs on the next one.
            if (polygonClusterRenderer.pendingUpdate) {
                // Zoom in by one step, re-cluster, then zoom back out
                x2.a_2 map = polygonClusterRenderer.map;
                // Example: a zoom of 12 becomes a CameraPosition at zoom 13 with the same LatLng
                // and zero tilt and bearing. clusterManager.f() runs between the two camera
                // changes, and the second change subtracts 1 from the zoom read again afterwards.
                LatLng latLng = map.b().t;
                float zoom = map.b().u;
                map.c(c3.r_2.G(
                        new CameraPosition(latLng, zoom + 1.0f, 0.0f, 0.0f)));
                polygonClusterRenderer.clusterManager.f();
                LatLng latLng2 = map.b().t;
                map.c(c3.r_2.G(new CameraPosition(latLng2, map.b().u - 1.0f, 0.0f, 0.0f)));
            }
            polygonClusterRenderer.pendingUpdate = true;
            ArrayList arrayList = new ArrayList();
            for (Object value : (Iterable) polygonClusterRenderer.itemsById.values()) {
                PolygonClusterItem polygonClusterItem = (PolygonClusterItem) value;
                PolygonClusterItem selectedItem = polygonClusterRenderer.selectedItem;
                // An item qualifies when it has a clusterMarker and le.i_2.a returns false for its
                // fieldId and the selected item's fieldId, which is null when nothing is selected.
                boolean unselectedWithMarker = (polygonClusterItem.clusterMarker == null
                        || le.i_2.a(
                        polygonClusterItem.beacon.fieldId,
                        selectedItem != null ? selectedItem.beacon.fieldId : null)) ? false : true;
                if (unselectedWithMarker) {
                    arrayList.add(value);
                }
            }
            Iterator<PolygonClusterItem> itemIterator = arrayList.iterator();
            while (itemIterator.hasNext()) {
                PolygonClusterItem polygonClusterItem = itemIterator.next();
                z2.f_2 clusterMarker = polygonClusterItem.clusterMarker;
                if (clusterMarker != null) {
                    // g gets true only when follow is on and le.i_2.a returns true for
                    // visibleOnMap and Boolean.FALSE. Leaving follow mode always passes false.
                    clusterMarker.g(follow && le.i_2.a(polygonClusterItem.visibleOnMap, Boolean.FALSE));
                }
            }
        }
        return xd.o_2.a;
    }

    @Override
    public final be.d_2<xd.o_2> e(Object value, be.d_2<?> continuation) {
        // Each emission gets its own instance with the Boolean unboxed into follow. z builds one
        // this way and calls o on it with xd.o_2.a.
        FollowModeCollector followModeCollector = new FollowModeCollector(this.holder, (be.d_2) continuation);
        followModeCollector.follow = ((Boolean) value).booleanValue();
        return (be.d_2<xd.o_2>) (be.d_2) followModeCollector;
    }

    @Override
    public final Object z(Object value, Object continuation) {
        return ((FollowModeCollector) e(((Boolean) value).booleanValue(), (be.d_2) continuation)).o(xd.o_2.a);
    }
}
