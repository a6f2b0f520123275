package map.cluster;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.firebase_auth_api.s0_2;

import u2.i_2;

import z2.f_2;
import z2.g_2;

// Forwards the map's marker callbacks to the collection that owns the marker.
public final class MarkerManager extends BaseClusterManager<f_2, MarkerManager.MarkerCollection> implements x2.a_2.e_2, x2.a_2.i_2, x2.a_2.j_2, x2.a_2.a_3, x2.a_2.g_2 {
    /**
     * A group of markers with its own listeners. A null listener or adapter means events for these
     * markers are not handled.
     */
    public final class MarkerCollection extends ClusterGroup {
        public x2.a_2.a_3 infoWindowAdapter;

        public x2.a_2.e_2 infoWindowClickListener;

        public x2.a_2.i_2 markerClickListener;

        public x2.a_2.g_2 infoWindowLongClickListener;

        public MarkerCollection() {
        }

        /**
         * Creates the marker on the map and records it in both the collection's set and the
         * owner's lookup, so map callbacks reach this collection.
         */
        public final f_2 addMarker(g_2 options) {
            x2.a_2 googleMap = MarkerManager.this.map;
            googleMap.getClass();
            try {
                i_2 delegate = googleMap.a.D(options);
                f_2 marker = delegate != null ? new f_2(delegate) : null;
                this.objects.add(marker);
                MarkerManager.this.groups.put(marker, this);
                return marker;
            } catch (RemoteException e) {
                // The map's RemoteException is rethrown unchecked, and nothing is recorded.
                throw new s0_2(e);
            }
        }
    }

    public MarkerManager(x2.a_2 map) {
        super(map);
    }

    @Override
    public final void a(f_2 marker) {
        // A marker with no collection, or whose collection has no long-click listener, is ignored.
        MarkerCollection markerCollection = (MarkerCollection) this.groups.get(marker);
        if (markerCollection != null && markerCollection.infoWindowLongClickListener != null) {
            markerCollection.infoWindowLongClickListener.a(marker);
        }
    }

    @Override
    public final View b(f_2 marker) {
        x2.a_2.a_3 adapter;
        // Returns null when the marker has no collection or the collection has no adapter.
        MarkerCollection markerCollection = (MarkerCollection) this.groups.get(marker);
        if (markerCollection == null || (adapter = markerCollection.infoWindowAdapter) == null) {
            return null;
        }
        return adapter.b(marker);
    }

    @Override
    public final void c(f_2 marker) {
        x2.a_2.e_2 listener;
        MarkerCollection markerCollection = (MarkerCollection) this.groups.get(marker);
        if (markerCollection != null && (listener = markerCollection.infoWindowClickListener) != null) {
            listener.c(marker);
        }
    }

    @Override
    public final boolean d(f_2 marker) {
        x2.a_2.i_2 listener;
        // Returns false when no collection listener takes the click.
        MarkerCollection markerCollection = (MarkerCollection) this.groups.get(marker);
        if (markerCollection == null || (listener = markerCollection.markerClickListener) == null) {
            return false;
        }
        return listener.d(marker);
    }

    @Override
    public final View e(f_2 marker) {
        x2.a_2.a_3 adapter;
        // Same lookup as b: null when there is no collection or adapter.
        MarkerCollection markerCollection = (MarkerCollection) this.groups.get(marker);
        if (markerCollection == null || (adapter = markerCollection.infoWindowAdapter) == null) {
            return null;
        }
        return adapter.e(marker);
    }
}
