package de.mimetro.active;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.robolectric.Robolectric;
import java.util.List;
import app.beacon3.Beacon2;
import app.map.BeaconMapFragment;
import app.map.MapItem;
import de.mimetro.active.gui.beacon_selection.ResourceListActivity;
import de.mimetro.active.gui.main.MainActivity;

/** The map's tracking details: choose the active beacon of a kind among the account's beacons. */
public class ResourceJobsTest extends JobTestBase {
    static final String UUID = "2f234454-cf6d-4a0f-adf2-f4911ba9ffa6";
    @Test
    public void aCoupledBeaconChosenFromTheMapBecomesTheActiveMachineBeacon() throws Exception {
        String poiId = SERVER.addBeacon("acc-1", JobTests.coupledBeacon(UUID, 7, 42, "MACHINE", "machine-1", "Fendt Tag"));
        BeaconMapFragment map = mapTab();
        app.data.dao.BeaconDao store = (app.data.dao.BeaconDao) ((app.app2app.App2AppComponentImpl)
                ((app.component.ComponentImpl) ActiveApp.Companion.getInstance().getAppComponent()).coreComponent).beaconDaoProvider.get();
        // The tracking details list shows while tracking is on.
        android.widget.Button startStop = map.getBinding().getStartStopFab();
        JobTests.until(startStop::hasOnClickListeners);
        startStop.performClick();
        RecyclerView details = map.getBinding().trackingDetails.beaconList;
        // The machines section lists the account's machine beacon, none of them active yet.
        int machine = JobTests.await(() -> position(details, item -> item instanceof MapItem.SelectedBeacon s
                && s.beacon.selectionState == Beacon2.SelectionState.UNSELECTED && s.displayType == Beacon2.DisplayType.MACHINE));
        click(details, machine);
        ResourceListActivity list = Robolectric.buildActivity(ResourceListActivity.class,
                shadowOf(map.requireActivity()).getNextStartedActivity()).setup().get();
        // The account's manually coupled machine beacon is selectable; choosing it and confirming saves it.
        JobTests.row(list, R.id.recyclerView, "Fendt Tag").performClick();
        list.findViewById(R.id.confirmButton).performClick();
        JobTests.until(list::isFinishing);
        // The chosen beacon is the active machine beacon: the app keeps its server id for the type.
        assertEquals(java.util.Set.of(poiId), store.getSelectionPoiIds(core.model.Beacon2.BeaconType.MACHINE));
    }

    private static BeaconMapFragment mapTab() throws Exception {
        DeviceNetwork.online();
        // As the platform does for the provider in the manifest (Robolectric installs none itself).
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "de.mimetro.active.com.squareup.picasso");
        ActiveApp app = ActiveApp.Companion.getInstance();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        JobTests.register("K7M2Q");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return JobTests.await(() -> (BeaconMapFragment) main.getSupportFragmentManager().findFragmentByTag("map"));
    }

    /** The adapter position of the first row matching, or null while there is none. */
    private static Integer position(RecyclerView rows, java.util.function.Predicate<Object> match) {
        if (!(rows.getAdapter() instanceof androidx.recyclerview.widget.ListAdapter<?, ?> adapter)) return null;
        List<?> items = adapter.getCurrentList();
        for (int i = 0; i < items.size(); i++) if (match.test(items.get(i))) return i;
        return null;
    }

    private static void click(RecyclerView rows, int position) {
        JobTests.await(() -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1000, 4000);
            return rows.findViewHolderForAdapterPosition(position);
        }).itemView.performClick();
    }
}
