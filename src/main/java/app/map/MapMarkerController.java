package app.map;

import a1.i0_2;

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
import cluster.MapClusterItem;

import com.google.android.gms.internal.firebase_auth_api.s0_2;
import com.yalantis.ucrop.R;

import de.mimetro.active.ActiveApp;

import di.AppComponentImpl;
import kotlin.jvm.internal.Intrinsics;
import listeners.MarkerInfoClickListener;
import ui.NullChecks;

/**
 * Hooks the marker info windows and marker clicks of a map to this controller. All of the setup
 * happens in the constructor.
 */
public final class MapMarkerController {
    public z2.f_2 marker;
    public final Context context;
    public BeaconUseCase repository;

    public final class MarkerInfoWindowAdapter implements x2.a_2.a_3 {
        public MarkerInfoWindowAdapter() {
        }

        @Override // x2.a_2.a_3
        public final View b(z2.f_2 marker) {
            return null;
        }

        @Override // x2.a_2.a_3
        public final View e(z2.f_2 marker) {
            // Inflated with no parent, so the inflater applies no layout params to the root.
            View view = LayoutInflater.from(MapMarkerController.this.context).inflate(2131492989, null, false);
            // missingId tracks the view being looked up, so the exception names the first one that
            // is absent.
            int missingId = R.id.icon;
            if ((ImageView) i0_2.y(view, R.id.icon) != null) {
                missingId = 2131296941;
                TextView snippetView = (TextView) i0_2.y(view, 2131296941);
                if (snippetView != null) {
                    missingId = R.id.title;
                    TextView titleView = (TextView) i0_2.y(view, R.id.title);
                    if (titleView != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        titleView.setText(marker.b());
                        String snippet;
                        try {
                            snippet = marker.a.u();
                        } catch (RemoteException e) {
                            // Rethrown wrapped. The method declares no checked exception, so the
                            // wrapper is unchecked.
                            throw new s0_2(e);
                        }
                        snippetView.setText(snippet);
                        Intrinsics.e(root, "getRoot(...)");
                        return root;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public MapMarkerController(Context context, x2.a_2 map, j7.c_2<MapClusterItem> clusterManager) {
        Intrinsics.f(context, "context");
        this.context = context;
        // The beacon use case is resolved from the application's component when the controller is
        // built.
        BeaconUseCaseImpl beaconUseCase = ((AppComponentImpl) ActiveApp.Companion.getInstance().getComponent()).appModule.beaconUseCase();
        NullChecks.checkNotNull(beaconUseCase);
        this.repository = beaconUseCase;
        // clusterManager may be null. In that case no cluster info window adapter or click
        // listener is set, but the map callback below is still registered.
        if (clusterManager != null) {
            m7.b_2.a_2 markers = clusterManager.u;
            if (markers != null) {
                markers.f = new MarkerInfoWindowAdapter();
            }
        }
        MarkerControllerCallback callback = new MarkerControllerCallback(5, this);
        y2.b_2 mapDelegate = map.a;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            mapDelegate.C(new x2.j_2(callback));
        } catch (RemoteException e) {
            // A RemoteException during registration is rethrown wrapped and aborts construction.
            throw new s0_2(e);
        }
        if (clusterManager != null) {
            m7.b_2.a_2 markers = clusterManager.u;
            if (markers != null) {
                markers.c = new MarkerInfoClickListener(this);
            }
        }
    }
}
