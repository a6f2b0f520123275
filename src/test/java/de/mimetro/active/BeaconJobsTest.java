package de.mimetro.active;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.picasso.PicassoProvider;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.beacon.summary.CouplingFragment;
import app.beacons.BeaconListFragment;
import de.mimetro.active.gui.main.MainActivity;
import de.mimetro.active.gui.main.beacons.beacon_details.BeaconDetailsFragment;
import de.mimetro.active.gui.main.beacons.beacon_management.couple.CoupleBeaconCategorySelectionActivity;
import de.mimetro.active.gui.main.beacons.beacon_management.couple.CoupleBeaconFlowActivity;
import server.Server;

/** The beacons tab's jobs: couple a beacon found by the radio; rename and delete one in its details. */
@RunWith(RobolectricTestRunner.class)
public class BeaconJobsTest {
    static final String UUID = "2f234454-cf6d-4a0f-adf2-f4911ba9ffa6";
    static Server SERVER;

    @BeforeClass
    public static void startServer() throws Exception {
        SERVER = JobTests.startServer();
    }

    @AfterClass
    public static void stopServer() {
        SERVER.stop();
    }

    @After
    public void endProcess() {
        JobTests.freshProcess();
    }

    @Test
    public void coupleABeaconFoundByTheRadioToAMachine() throws Exception {
        MainActivity main = beaconsTab();
        View add = main.getVisibleFragment().requireView().findViewById(R.id.coupleNewBeacon);
        JobTests.until(() -> add.getVisibility() == View.VISIBLE);
        add.performClick();
        CoupleBeaconCategorySelectionActivity select = Robolectric.buildActivity(
                CoupleBeaconCategorySelectionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        select.findViewById(R.id.startManualBeaconCoupling).performClick();
        CoupleBeaconFlowActivity wizard = Robolectric.buildActivity(
                CoupleBeaconFlowActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
        Fragment machines = JobTests.await(() -> step(wizard, null));
        clickRow(wizard, R.id.entityList, "Fendt 724");
        Fragment types = JobTests.await(() -> step(wizard, machines));
        clickRow(wizard, R.id.recycler_view, wizard.getString(R.string.resource_type_machine));
        Fragment scan = JobTests.await(() -> step(wizard, types));
        // Bluetooth goes on, and the radio finds a beacon: AltBeacon hands it to the range notifiers.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        wizard.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        BeaconManager radio = BeaconManager.getInstanceForApplication(wizard);
        JobTests.until(() -> !radio.getRangingNotifiers().isEmpty());
        Beacon found = new Beacon.Builder().setId1(UUID).setId2("7").setId3("42").setRssi(-60).setTxPower(-59)
                .setBluetoothName("Tag 7-42").build();
        for (RangeNotifier n : radio.getRangingNotifiers())
            n.didRangeBeaconsInRegion(List.of(found), radio.getRangedRegions().iterator().next());
        clickRow(wizard, R.id.beaconList, "Tag 7-42");
        CouplingFragment summary = (CouplingFragment) JobTests.await(() -> step(wizard, scan));
        summary.binding.save.performClick();
        JobTests.until(wizard::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(wizard).getNextStartedActivity().getComponent().getClassName());
        // The server keeps the beacon coupled to the machine, and the beacons tab lists it.
        Map<String, Object> saved = SERVER.beacons().get(0);
        assertEquals(List.of("machine-1", "MACHINE", UUID, 7L, 42L), List.of(saved.get("externalId"),
                saved.get("beaconType"), saved.get("hardwareUUID"), saved.get("hardwareMajorId"), saved.get("hardwareMinorId")));
        row(main, R.id.beaconManagementCoupledBeaconList, "Fendt 724");
    }

    private static MainActivity beaconsTab() throws Exception {
        DeviceNetwork.online();
        // As the platform does for the provider in the manifest (Robolectric installs none itself).
        Robolectric.setupContentProvider(PicassoProvider.class, "de.mimetro.active.com.squareup.picasso");
        shadowOf(ActiveApp.Companion.getInstance().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(ActiveApp.Companion.getInstance()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN);
        JobTests.register("K7M2Q");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigation);
        nav.setSelectedItemId(R.id.menu_item_beacons);
        JobTests.until(() -> main.getVisibleFragment() instanceof BeaconListFragment);
        return main;
    }

    /** The wizard's step fragment once it is another than the one before. */
    private static Fragment step(CoupleBeaconFlowActivity wizard, Fragment before) {
        Fragment now = wizard.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        return now != before ? now : null;
    }

    /** Clicks the row of the screen's list that shows the text, once the list shows it. */
    private static void clickRow(Activity screen, int list, String text) {
        View row = row(screen, list, text);
        if (!row.performClick()) row.findViewById(R.id.container).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The row of the screen's list that shows the text, once the list shows it. */
    private static View row(Activity screen, int list, String text) {
        RecyclerView rows = JobTests.await(() -> screen.findViewById(list));
        return JobTests.await(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 2000);
            for (int i = 0; i < rows.getChildCount(); i++) {
                ArrayList<View> found = new ArrayList<>();
                rows.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                if (!found.isEmpty()) return rows.getChildAt(i);
            }
            return null;
        });
    }
}
