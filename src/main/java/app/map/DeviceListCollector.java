/*
 * Brings the map's cluster items in line with a newly emitted list of PolygonClusterItem, keyed by
 * beacon.fieldId. An item whose key already maps to an equal item is left alone. Every other
 * stored item is removed from the renderer, the cluster algorithm and mapViewModel.itemsById.
 * Every new or changed item is then added to the algorithm and itemsById, and clustering runs once
 * at the end. As a Kotlin suspend lambda, create makes a copy per emission that holds the list in
 * devices, and invoke runs invokeSuspend on that copy directly.
 */
package app.map;

import android.os.RemoteException;

import app.map.cluster.PolygonClusterItem;
import app.map.cluster.PolygonClusterRenderer;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.Algorithm;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

@DebugMetadata(c = "de.agrilog.mobile.gui.main.map.MapViewHolder$handleSubscriptions$1$1", f = "MapViewHolder.kt", l = {}, m = "invokeSuspend")
public final class DeviceListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    // The emitted list, set by create and read as List<PolygonClusterItem>; each instance handles
    // one emission.
    public Object devices;
    public final MapController holder;

    public DeviceListCollector(MapController fieldMapController, Continuation<? super DeviceListCollector> continuation) {
        super(2, (Continuation) continuation);
        this.holder = fieldMapController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List<PolygonClusterItem> newDevices = (List<PolygonClusterItem>) this.devices;
        MapController holder = this.holder;
        MapViewModel mapViewModel = holder.mapViewModel;
        // Starts as a copy of every stored item. Unchanged items are struck off below, so what
        // remains is what must leave the map.
        ArrayList itemsToRemove = new ArrayList(mapViewModel.itemsById.values());
        ArrayList newItemsToAdd = new ArrayList();
        Iterator<PolygonClusterItem> deviceIterator = newDevices.iterator();
        while (true) {
            boolean hasNext = deviceIterator.hasNext();
            LinkedHashMap<String, PolygonClusterItem> itemsById = mapViewModel.itemsById;
            if (!hasNext) {
                break;
            }
            PolygonClusterItem next = deviceIterator.next();
            // An item is kept only when its fieldId already maps to an equal item. Example: stored
            // {A: a1, B: b1} and new list [a1, b2, c1] give itemsToRemove [b1] and newItemsToAdd
            // [b2, c1]. A changed item under an existing key thus lands in both lists.
            if (itemsById.containsKey(next.beacon.fieldId)
                    && Intrinsics.areEqual(itemsById.get(next.beacon.fieldId), next)) {
                // remove(Object) drops the first element equal to next, which is the stored item
                // for this key.
                itemsToRemove.remove(next);
            } else {
                newItemsToAdd.add(next);
            }
        }
        // Removals run before additions because both passes key itemsById by fieldId. In the
        // example, removing b1 deletes key B and the later put stores b2 there; in the reverse
        // order, the removal would delete b2's fresh entry.
        Iterator<PolygonClusterItem> removeIterator = itemsToRemove.iterator();
        while (removeIterator.hasNext()) {
            PolygonClusterItem itemToRemove = removeIterator.next();
            PolygonClusterRenderer polygonClusterRenderer = holder.featureManager;
            // With no renderer this step is skipped, and only the algorithm and view-model entries
            // are removed.
            if (polygonClusterRenderer != null) {
                String fieldId = itemToRemove.beacon.fieldId;
                LinkedHashMap linkedHashMap = polygonClusterRenderer.itemsById;
                // The renderer keeps its own itemsById. Its entry for this key has its polygon and
                // cluster marker removed from the map, and the entry is then dropped.
                PolygonClusterItem polygonClusterItem = (PolygonClusterItem) linkedHashMap.get(fieldId);
                if (polygonClusterItem != null) {
                    Polygon marker = polygonClusterItem.marker;
                    if (marker != null) {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            marker.remove();
                        } catch (RemoteException e) {
                            throw new RuntimeRemoteException(e);
                        }
                    }
                    Marker clusterMarker = polygonClusterItem.clusterMarker;
                    if (clusterMarker != null) {
                        clusterMarker.remove();
                    }
                    linkedHashMap.remove(fieldId);
                }
            }
            // removeItem gets the instance stored under this key; in this pass that is the same
            // item taken from the values snapshot.
            PolygonClusterItem alreadyClustered = (PolygonClusterItem) mapViewModel.itemsById.get(
                    itemToRemove.beacon.fieldId);
            if (alreadyClustered != null) {
                ClusterManager<PolygonClusterItem> clusterManager = holder.clusterManager;
                if (clusterManager != null) {
                    // The cluster algorithm is changed only under its write lock. unlock() runs in
                    // finally whether or not removeItem() throws.
                    Algorithm<PolygonClusterItem> algorithm = clusterManager.getAlgorithm();
                    algorithm.lock();
                    try {
                        algorithm.removeItem(alreadyClustered);
                    } finally {
                        algorithm.unlock();
                    }
                }
            }
            // Removed even when clusterManager is null, so the view-model map stays in step with
            // the new list.
            mapViewModel.itemsById.remove(itemToRemove.beacon.fieldId);
        }
        Iterator<PolygonClusterItem> addIterator = newItemsToAdd.iterator();
        while (addIterator.hasNext()) {
            PolygonClusterItem newItemToAdd = addIterator.next();
            ClusterManager<PolygonClusterItem> clusterManager = holder.clusterManager;
            if (clusterManager != null) {
                Algorithm<PolygonClusterItem> algorithm = clusterManager.getAlgorithm();
                algorithm.lock();
                try {
                    algorithm.addItem(newItemToAdd);
                } finally {
                    algorithm.unlock();
                }
            }
            // put replaces any entry with the same fieldId, which is how a changed item takes the
            // place of the one removed above.
            mapViewModel.itemsById.put(newItemToAdd.beacon.fieldId, newItemToAdd);
        }
        // cluster() runs once after all removals and additions rather than once per item.
        ClusterManager<PolygonClusterItem> clusterManager = holder.clusterManager;
        if (clusterManager != null) {
            clusterManager.cluster();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each emission gets its own instance that shares holder and stores the list in devices.
        DeviceListCollector deviceListCollector = new DeviceListCollector(this.holder, (Continuation) continuation);
        deviceListCollector.devices = value;
        return (Continuation<Unit>) (Continuation) deviceListCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Builds the per-emission instance and calls invokeSuspend on it with Unit. The body
        // contains no suspending calls, so it finishes before invoke returns.
        return ((DeviceListCollector) (Object) create((List<PolygonClusterItem>) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
