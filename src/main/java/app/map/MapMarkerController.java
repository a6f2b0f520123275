/*
 * Wires marker behaviour on a Google Map and its cluster manager. The constructor takes a
 * BeaconUseCase from the app component and installs an info window adapter on the cluster
 * manager's marker collection. It then registers a camera-idle callback on the map and, after
 * that, an info-window click listener on the same collection; the callback and the listener are
 * both handed this controller. The adapter inflates a row layout and fills its title and snippet
 * from the marker. The selected marker is kept in a plain field with a getter and a setter.
 */
package app.map;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.usecase.BeaconUseCase;
import app.usecase.BeaconUseCaseImpl;
import callbacks.MarkerControllerCallback;
import com.google.maps.android.clustering.ClusterItem;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.yalantis.ucrop.R;

import de.mimetro.active.ActiveApp;

import di.AppComponentImpl;
import kotlin.jvm.internal.Intrinsics;
import listeners.MarkerInfoClickListener;
import ui.NullChecks;

public final class MapMarkerController {
    public com.google.android.gms.maps.model.Marker marker;
    public final Context context;
    /**
     * Set once in the constructor from the app component after a null check, so it is non-null
     * once construction finishes.
     */
    public BeaconUseCase repository;

    /** The marker whose info window is shown, under the name the map controller sets it by. */
    public final com.google.android.gms.maps.model.Marker getSelectedMarker() {
        return this.marker;
    }

    public final void setSelectedMarker(com.google.android.gms.maps.model.Marker marker) {
        this.marker = marker;
    }

    public final class MarkerInfoWindowAdapter implements com.google.android.gms.maps.GoogleMap.InfoWindowAdapter {
        public MarkerInfoWindowAdapter() {
        }

        @Override // com.google.android.gms.maps.GoogleMap.InfoWindowAdapter
        public final View getInfoWindow(com.google.android.gms.maps.model.Marker marker) {
            // Returning null here makes the Maps API keep its default window frame and ask
            // getInfoContents for the contents.
            return null;
        }

        @Override // com.google.android.gms.maps.GoogleMap.InfoWindowAdapter
        public final View getInfoContents(com.google.android.gms.maps.model.Marker marker) {
            View view = LayoutInflater.from(MapMarkerController.this.context).inflate(2131492989, null, false);
            // missingId follows the child view being looked up, so the exception below names the
            // first one that is absent. For example, with the icon found but the snippet view
            // missing, it holds 2131296941 when the throw runs.
            int missingId = R.id.icon;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.icon) != null) {
                missingId = 2131296941;
                TextView snippetView = (TextView) ViewBindings.findChildViewById(view, 2131296941);
                if (snippetView != null) {
                    missingId = R.id.title;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (titleView != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        titleView.setText(marker.getTitle());
                        String snippet;
                        try {
                            snippet = marker.getSnippet();
                        } catch (RuntimeRemoteException e) {
                            throw e;
                        }
                        snippetView.setText(snippet);
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * map must be non-null, because its listener is set without a check. clusterManager may be
     * null, and then only the camera-idle callback is registered.
     */
    public MapMarkerController(Context context, com.google.android.gms.maps.GoogleMap map, com.google.maps.android.clustering.ClusterManager<?> clusterManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        BeaconUseCaseImpl beaconUseCase = ((AppComponentImpl) ActiveApp.Companion.getInstance().getAppComponent()).appModule.beaconUseCase();
        NullChecks.checkNotNull(beaconUseCase);
        this.repository = beaconUseCase;
        if (clusterManager != null) {
            com.google.maps.android.collections.MarkerManager.Collection markers = clusterManager.getMarkerCollection();
            if (markers != null) {
                markers.setInfoWindowAdapter(new MarkerInfoWindowAdapter());
            }
        }
        MarkerControllerCallback callback = new MarkerControllerCallback(5, this);
        com.google.android.gms.maps.GoogleMap mapDelegate = map;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            mapDelegate.setOnCameraIdleListener(callback);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        if (clusterManager != null) {
            com.google.maps.android.collections.MarkerManager.Collection markers = clusterManager.getMarkerCollection();
            if (markers != null) {
                markers.setOnInfoWindowClickListener(new MarkerInfoClickListener(this));
            }
        }
    }
}
