/*
 * Handles clicks for two kinds of view. One is a search-results header row, whose click is passed
 * with its MapItem to the holder's listener. The other is the map's tracking on/off control. For
 * that control, fine location permission is checked first and requested if it is missing. When it
 * is held, Bluetooth scan permission is requested where needed, and tracking is switched to the
 * opposite of the trackingEnabled state captured when the listener was made.
 */
package app.map;

import android.os.Build;
import android.view.View;

import app.analytics.ParamKey;
import app.analytics.AnalyticsEvent;
import app.beacon3.TrackingMode;
import app.analytics.AnalyticsAction;
import de.mimetro.active.ActiveApp;

import java.util.Map;

public final class PermissionClickListener implements View.OnClickListener {

    public final boolean trackingEnabled;
    public final BeaconMapFragment fragment;

    /**
     * Kind and target of the search rows' clicks, which share this class: kind 3 is a click on a
     * section header, handed to the row's listener with its item. Null for the tracking toggle.
     */
    public final SearchResultsAdapter.HeaderViewHolder holder;
    public final MapItem item;

    /**
     * Both fragment constructors leave holder null, which sends onClick to the tracking branch. A
     * MainMapFragment is stored in the BeaconMapFragment field, so it must be a subclass of
     * BeaconMapFragment.
     */
    public PermissionClickListener(MainMapFragment fragment, boolean trackingEnabled) {
        this.fragment = fragment;
        this.trackingEnabled = trackingEnabled;
        this.holder = null;
        this.item = null;
    }

    /** The tracking toggle of the map screen, as its start/stop button's click runs it. */
    public PermissionClickListener(BeaconMapFragment fragment, boolean trackingEnabled) {
        this.fragment = fragment;
        this.trackingEnabled = trackingEnabled;
        this.holder = null;
        this.item = null;
    }

    /**
     * holder must be non-null here. fragment stays null, so a null holder would reach the tracking
     * branch and fail the checkNotNullParameter call.
     */
    public PermissionClickListener(int kind, SearchResultsAdapter.HeaderViewHolder holder, MapItem item) {
        this.fragment = null;
        this.trackingEnabled = false;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (holder != null) {
            holder.listener.onItemClick(item);
            return;
        }
        MainMapFragment.Companion companion = MainMapFragment.Companion;
        BeaconMapFragment this_run = fragment;
        // Throws if the listener was built without a fragment.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_run, "this$0");
        // A result of 0 is PackageManager.PERMISSION_GRANTED. Without fine location, nothing else
        // runs, and only that permission is requested, with request code 1.
        boolean fineGranted = androidx.core.content.ContextCompat.checkSelfPermission(ActiveApp.Companion.getInstance(), "android.permission.ACCESS_FINE_LOCATION") == 0;
        if (fineGranted) {
            ActiveApp app = ActiveApp.Companion.getInstance();
            // True only on API level 31 or later when BLUETOOTH_SCAN is not yet granted. That
            // request uses code 0 and does not stop the toggle below, which still runs in the same
            // click.
            boolean isGranted = Build.VERSION.SDK_INT >= 31 && androidx.core.content.ContextCompat.checkSelfPermission(app, "android.permission.BLUETOOTH_SCAN") != 0;
            if (isGranted) {
                int requestCode = 0;
                String[] permissions = {"android.permission.BLUETOOTH_SCAN"};
                this_run.requestPermissions(permissions, requestCode);
            }
            // The analytics event is recorded only when trackingEnabled is true, with
            // IGNITION_KEY_TRACKING set to false.
            if (trackingEnabled) {
                MapViewModel viewModel = this_run.getViewModel();
                viewModel.getClass();
                AnalyticsEvent eventType = AnalyticsEvent.START_TRACKING;
                ParamKey property = ParamKey.IGNITION_KEY_TRACKING;
                Boolean value = Boolean.FALSE;
                Map properties = kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>(property, value));
                AnalyticsAction event = new AnalyticsAction(eventType, properties, 4);
                viewModel.analytics.track(event);
            }
            MapViewModel viewModel = this_run.getViewModel();
            boolean mapObserve = !trackingEnabled;
            // When tracking is off, the view model is prepared and the tracking mode is set to
            // FOLLOW before tracking is enabled in the next step.
            if (mapObserve) {
                viewModel.prepareTracking();
                TrackingMode mode = TrackingMode.FOLLOW;
                viewModel.settings.setTrackingMode(mode);
            }
            boolean observe = !trackingEnabled;
            // Writes the inverse of trackingEnabled: true turns tracking off and false turns it
            // on. trackingEnabled is final, so clicking the same listener again repeats the same
            // action.
            viewModel.tracking.setEnabled(observe);
        } else {
            int requestCode = 1;
            String[] permissions = {"android.permission.ACCESS_FINE_LOCATION"};
            this_run.requestPermissions(permissions, requestCode);
        }
    }
}
