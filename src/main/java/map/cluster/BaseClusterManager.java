/*
 * Keeps map objects in groups, plus a reverse lookup from each object to its group, so that map
 * callbacks can be routed to the owning group. Groups add objects themselves. Clear and remove
 * keep the group's set and the lookup in step and take the marker off the map. The constructor
 * registers the manager for the map's click, drag and info-window callbacks in a task posted to
 * the main thread. Its casts assume a MarkerManager holding Marker objects.
 */
package map.cluster;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener;
import com.google.android.gms.maps.GoogleMap.OnMarkerDragListener;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener;
import com.google.android.gms.maps.GoogleMap.OnInfoWindowLongClickListener;
import com.google.android.gms.maps.GoogleMap.InfoWindowAdapter;

public abstract class BaseClusterManager<O, C extends BaseClusterManager.ClusterGroup> {
    /**
     * Reverse lookup from each object to the group that added it; the event methods and remove
     * depend on it.
     */
    public final HashMap<O, C> groups = new HashMap<>();
    public final com.google.android.gms.maps.GoogleMap map;

    public class ClusterGroup {
        /**
         * The objects of this group; the owner's lookup points each of them back to this group.
         */
        public final HashSet<O> objects = new HashSet<>();

        // Removes every object of this group from the map and from the owner's lookup.
        public final void clear() {
            BaseClusterManager<O, C> baseClusterManager;
            // Each object is taken off the map and out of the lookup first, and the set is emptied
            // only after the loop, so the set is never changed while it is iterated.
            Iterator<O> it = this.objects.iterator();
            while (it.hasNext()) {
                O next = it.next();
                baseClusterManager = BaseClusterManager.this;
                ((MarkerManager) baseClusterManager).getClass();
                ((com.google.android.gms.maps.model.Marker) next).remove();
                baseClusterManager.groups.remove(next);
            }
            this.objects.clear();
        }
    }

    public BaseClusterManager(com.google.android.gms.maps.GoogleMap map) {
        // allocated but never kept
        new HashMap<>();
        this.map = map;
        // Registers this manager for the map's callbacks once the main looper runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                MarkerManager markerManager = (MarkerManager) BaseClusterManager.this;
                com.google.android.gms.maps.GoogleMap googleMap = markerManager.map;
                // With a null map nothing is registered, and no map callbacks reach this manager.
                if (googleMap != null) {
                    com.google.android.gms.maps.GoogleMap delegate = googleMap;
                    // Each catch only rethrows, so the first setter that fails stops the ones
                    // after it.
                    try {
                        delegate.setOnInfoWindowClickListener(markerManager);
                        try {
                            delegate.setOnInfoWindowLongClickListener(markerManager);
                            try {
                                delegate.setOnMarkerClickListener(markerManager);
                                try {
                                    delegate.setOnMarkerDragListener(markerManager);
                                    try {
                                        delegate.setInfoWindowAdapter(markerManager);
                                    } catch (RuntimeRemoteException e) {
                                        throw e;
                                    }
                                } catch (RuntimeRemoteException e) {
                                    throw e;
                                }
                            } catch (RuntimeRemoteException e) {
                                throw e;
                            }
                        } catch (RuntimeRemoteException e) {
                            throw e;
                        }
                    } catch (RuntimeRemoteException e) {
                        throw e;
                    }
                }
            }
        });
    }

    public final void remove(Object obj) {
        // Nothing happens unless the object is in the lookup and still in its group's set; for
        // example, calling remove twice on one marker takes it off the map only once.
        ClusterGroup clusterGroup = groups.get(obj);
        if (clusterGroup != null && clusterGroup.objects.remove(obj)) {
            groups.remove(obj);
            ((com.google.android.gms.maps.model.Marker) obj).remove();
        }
    }
}
