/*
 * Concrete manager over map markers. Each MarkerCollection creates markers on the shared map,
 * records them in its own set and in the manager's lookup, and holds optional listeners and an
 * info-window adapter. The manager is the single listener registered with the map. For each event
 * it looks up the marker's collection and calls that collection's handler. If either the
 * collection or its handler is missing, it returns the map's default answer: false for clicks and
 * null for info windows.
 */
package map.cluster;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.maps.model.Marker;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

// Forwards the map's marker callbacks to the collection that owns the marker.
public final class MarkerManager extends BaseClusterManager<Marker, MarkerManager.MarkerCollection> implements com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener, com.google.android.gms.maps.GoogleMap.OnMarkerClickListener, com.google.android.gms.maps.GoogleMap.OnMarkerDragListener, com.google.android.gms.maps.GoogleMap.InfoWindowAdapter, com.google.android.gms.maps.GoogleMap.OnInfoWindowLongClickListener {
    public final class MarkerCollection extends ClusterGroup {
        /**
         * Null until a caller sets it; while it is null, both info-window methods return null for
         * this collection's markers.
         */
        public com.google.android.gms.maps.GoogleMap.InfoWindowAdapter infoWindowAdapter;

        public com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener infoWindowClickListener;

        /**
         * While this is null, clicks on this collection's markers return false.
         */
        public com.google.android.gms.maps.GoogleMap.OnMarkerClickListener markerClickListener;

        public com.google.android.gms.maps.GoogleMap.OnInfoWindowLongClickListener infoWindowLongClickListener;

        public MarkerCollection() {
        }

        /**
         * Requires the manager to have been built with a non-null map; the getClass call throws
         * NullPointerException otherwise.
         */
        public final Marker addMarker(MarkerOptions options) {
            com.google.android.gms.maps.GoogleMap googleMap = MarkerManager.this.map;
            googleMap.getClass();
            try {
                Marker delegate = googleMap.addMarker(options);
                Marker marker = delegate != null ? delegate : null;
                // The marker is recorded in both the set and the lookup; that is what lets remove,
                // clear and the event methods find it later.
                this.objects.add(marker);
                MarkerManager.this.groups.put(marker, this);
                return marker;
            } catch (RuntimeRemoteException e) {
                throw e;
            }
        }
    }

    public MarkerManager(com.google.android.gms.maps.GoogleMap map) {
        super(map);
    }

    @Override
    public final void onInfoWindowLongClick(Marker marker) {
        // A marker that was not created through a collection, or that has already been removed,
        // has no entry, so its long clicks are dropped.
        MarkerCollection markerCollection = (MarkerCollection) this.groups.get(marker);
        if (markerCollection != null && markerCollection.infoWindowLongClickListener != null) {
            markerCollection.infoWindowLongClickListener.onInfoWindowLongClick(marker);
        }
    }

    @Override
    public final View getInfoWindow(Marker marker) {
        com.google.android.gms.maps.GoogleMap.InfoWindowAdapter adapter;
        MarkerCollection markerCollection = (MarkerCollection) this.groups.get(marker);
        if (markerCollection == null || (adapter = markerCollection.infoWindowAdapter) == null) {
            // When getInfoWindow returns null, the map uses its default window frame and asks
            // getInfoContents for the contents.
            return null;
        }
        return adapter.getInfoWindow(marker);
    }

    @Override
    public final void onInfoWindowClick(Marker marker) {
        com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener listener;
        MarkerCollection markerCollection = (MarkerCollection) this.groups.get(marker);
        if (markerCollection != null && (listener = markerCollection.infoWindowClickListener) != null) {
            listener.onInfoWindowClick(marker);
        }
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        com.google.android.gms.maps.GoogleMap.OnMarkerClickListener listener;
        MarkerCollection markerCollection = (MarkerCollection) this.groups.get(marker);
        if (markerCollection == null || (listener = markerCollection.markerClickListener) == null) {
            // Returning false lets the map run its default click handling, such as showing the
            // marker's info window.
            return false;
        }
        return listener.onMarkerClick(marker);
    }

    @Override
    public final View getInfoContents(Marker marker) {
        com.google.android.gms.maps.GoogleMap.InfoWindowAdapter adapter;
        MarkerCollection markerCollection = (MarkerCollection) this.groups.get(marker);
        if (markerCollection == null || (adapter = markerCollection.infoWindowAdapter) == null) {
            // Null here makes the map show its default info-window contents.
            return null;
        }
        return adapter.getInfoContents(marker);
    }

    /**
     * Drag callbacks are accepted but do nothing, since MarkerCollection holds no drag listener to
     * forward them to.
     */
    @Override
    public final void onMarkerDragStart(Marker marker) {
    }

    @Override
    public final void onMarkerDrag(Marker marker) {
    }

    @Override
    public final void onMarkerDragEnd(Marker marker) {
    }
}
