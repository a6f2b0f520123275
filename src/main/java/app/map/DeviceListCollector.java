package app.map;

import android.os.RemoteException;

import app.map.cluster.PolygonClusterItem;
import app.map.cluster.PolygonClusterRenderer;
import com.google.android.gms.internal.firebase_auth_api.s0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;

/**
 * Diffs each new item list against mapViewModel.itemsById and applies only the differences to the
 * renderer and the cluster manager.
 */
@de.e_2(c = "de.agrilog.mobile.gui.main.map.MapViewHolder$handleSubscriptions$1$1", f = "MapViewHolder.kt", l = {}, m = "invokeSuspend")
public final class DeviceListCollector extends de.h_2 implements ke.p_2 {
    public Object devices;
    public final FieldMapController holder;

    public DeviceListCollector(FieldMapController fieldMapController, be.d_2<? super DeviceListCollector> continuation) {
        super(2, (be.d_2) continuation);
        this.holder = fieldMapController;
    }

    @Override
    public final Object o(Object result) {
        x2.c_2.U(result);
        List<PolygonClusterItem> newDevices = (List<PolygonClusterItem>) this.devices;
        FieldMapController holder = this.holder;
        MapViewModel mapViewModel = holder.mapViewModel;
        // Starts as a copy of every known item. Items found unchanged are taken out of it, so
        // whatever remains afterwards is stale and gets removed from the map.
        ArrayList itemsToRemove = yd.s_2.E1(mapViewModel.itemsById.values());
        ArrayList newItemsToAdd = new ArrayList();
        Iterator<PolygonClusterItem> deviceIterator = newDevices.iterator();
        while (true) {
            boolean hasNext = deviceIterator.hasNext();
            LinkedHashMap<String, PolygonClusterItem> itemsById = mapViewModel.itemsById;
            if (!hasNext) {
                break;
            }
            PolygonClusterItem next = deviceIterator.next();
            // An item is unchanged only if its fieldId is known and maps to an equal item. A
            // changed item goes to newItemsToAdd, while its old version stays in itemsToRemove.
            if (itemsById.containsKey(next.beacon.fieldId)
                    && le.i_2.a(itemsById.get(next.beacon.fieldId), next)) {
                itemsToRemove.remove(next);
            } else {
                newItemsToAdd.add(next);
            }
        }
        Iterator<PolygonClusterItem> removeIterator = itemsToRemove.iterator();
        while (removeIterator.hasNext()) {
            PolygonClusterItem itemToRemove = removeIterator.next();
            // Drops the drawn marker and the cluster marker from the renderer before the renderer
            // forgets the item.
            PolygonClusterRenderer polygonClusterRenderer = holder.featureManager;
            if (polygonClusterRenderer != null) {
                String fieldId = itemToRemove.beacon.fieldId;
                LinkedHashMap linkedHashMap = polygonClusterRenderer.itemsById;
                PolygonClusterItem polygonClusterItem = (PolygonClusterItem) linkedHashMap.get(fieldId);
                if (polygonClusterItem != null) {
                    z2.i_2 marker = polygonClusterItem.marker;
                    if (marker != null) {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            marker.a.remove();
                        } catch (RemoteException e) {
                            throw new s0_2(e);
                        }
                    }
                    z2.f_2 clusterMarker = polygonClusterItem.clusterMarker;
                    if (clusterMarker != null) {
                        clusterMarker.c();
                    }
                    linkedHashMap.remove(fieldId);
                }
            }
            PolygonClusterItem alreadyClustered = (PolygonClusterItem) mapViewModel.itemsById.get(
                    itemToRemove.beacon.fieldId);
            if (alreadyClustered != null) {
                j7.c_2 clusterManager = holder.clusterManager;
                if (clusterManager != null) {
                    // The cluster algorithm is changed only under its write lock. g() runs in
                    // finally whether or not b() throws.
                    k7.e_2 algorithm = clusterManager.w;
                    ((ReadWriteLock) algorithm.a).writeLock().lock();
                    try {
                        algorithm.b(alreadyClustered);
                    } finally {
                        algorithm.g();
                    }
                }
            }
            // The entry is removed by fieldId even without a cluster manager, so itemsById stays
            // in step with the list.
            mapViewModel.itemsById.remove(itemToRemove.beacon.fieldId);
        }
        // Adds run only after all removals. Both key itemsById by fieldId, so in the reverse order
        // a changed item would be put and then removed again.
        Iterator<PolygonClusterItem> addIterator = newItemsToAdd.iterator();
        while (addIterator.hasNext()) {
            PolygonClusterItem newItemToAdd = addIterator.next();
            j7.c_2 clusterManager = holder.clusterManager;
            if (clusterManager != null) {
                k7.e_2 algorithm = clusterManager.w;
                ((ReadWriteLock) algorithm.a).writeLock().lock();
                try {
                    algorithm.d(newItemToAdd);
                } finally {
                    algorithm.g();
                }
            }
            mapViewModel.itemsById.put(newItemToAdd.beacon.fieldId, newItemToAdd);
        }
        // Re-clustering runs once per list, after all changes, rather than once per item.
        j7.c_2<PolygonClusterItem> clusterManager = holder.clusterManager;
        if (clusterManager != null) {
            clusterManager.a();
        }
        return xd.o_2.a;
    }

    @Override
    public final be.d_2<xd.o_2> e(Object value, be.d_2<?> continuation) {
        DeviceListCollector deviceListCollector = new DeviceListCollector(this.holder, (be.d_2) continuation);
        deviceListCollector.devices = value;
        return (be.d_2<xd.o_2>) (be.d_2) deviceListCollector;
    }

    @Override
    public final Object z(Object value, Object continuation) {
        return ((DeviceListCollector) e((List<PolygonClusterItem>) value, (be.d_2) continuation)).o(xd.o_2.a);
    }
}
